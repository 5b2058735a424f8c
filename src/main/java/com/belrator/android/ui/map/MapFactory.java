/*
 * Chooses the map implementation: createAndGetMap builds a new GoogleMapImpl for the given
 * activity on each call, and getMapLayout returns the matching Google map layout resource.
 */
package com.belrator.android.ui.map;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.MapController;

import com.belrator.android.ui.map.impl.GoogleMapImpl;

import ro.belrator.global.R;

public final class MapFactory {
    public final MapController createAndGetMap(FragmentActivity fragmentActivity) {
        return new GoogleMapImpl(fragmentActivity);
    }

    public final int getMapLayout() {
        return R.layout.c_google_map_layout;
    }
}
