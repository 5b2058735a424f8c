/*
 * Shows the tutorial screen. onCreate inflates activity_tutorial and logs a "tutorial_begin" event
 * with an empty parameter Bundle; this happens on each onCreate, so again when the activity is
 * recreated.
 */
package com.belrator.android.ui.tutorial;

import android.os.Bundle;

import java.util.LinkedHashMap;

import activity.TutorialActivityBase;

import app.analytics.AnalyticsEvents;

import ro.belrator.global.R;

public final class TutorialActivity extends TutorialActivityBase {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tutorial);
        Bundle eventParams = new Bundle();
        AnalyticsEvents.logEvent(this, "tutorial_begin", eventParams);
    }

    public TutorialActivity() {
        super();
        new LinkedHashMap<>();
    }
}
