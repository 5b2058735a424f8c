/*
 * Shows a no-service screen: onCreate sets the activity_no_service layout and, on a first launch
 * only, init adds a NoServiceFragment into no_service_container with slide-in and slide-out
 * animations.
 */
package com.belrator.android.ui.noservice;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.activity.secondary.SecondHiltBaseActivity;

import app.hilt.NoServiceFragment;

import java.util.LinkedHashMap;

import ro.belrator.global.R;

public final class NoServiceActivity extends SecondHiltBaseActivity {

    public NoServiceActivity() {
        new LinkedHashMap();
    }

    public final void init() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The four animations are, in order, enter, exit, pop-enter and pop-exit, so the last two
        // apply when this transaction is popped from the back stack.
        ft.setCustomAnimations(R.anim.slide_in_from_up, R.anim.slide_out_to_down,
                R.anim.slide_in_from_down, R.anim.slide_out_to_up);
        ft.add(R.id.no_service_container, new NoServiceFragment());
        ft.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_service);
        // On recreation the fragment manager restores the fragment already added, so calling init
        // again would stack a second copy.
        if (savedInstanceState == null) {
            init();
        }
    }
}
