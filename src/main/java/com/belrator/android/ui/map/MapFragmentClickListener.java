/*
 * Each button gets its own listener, fixed to an action index when built. The listener keeps a
 * reference to the fragment for as long as the view holds the listener.
 */
package com.belrator.android.ui.map;

import android.view.View;

// Routes clicks to the matching MapFragment handler, chosen by the action index.
public final class MapFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final MapFragment fragment;

    public MapFragmentClickListener(MapFragment mapFragment, int action) {
        this.action = action;
        this.fragment = mapFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MapFragment mapFragment = this.fragment;
        switch (action) {
            case 0:
                mapFragment.onMapButtonClick();
                break;
            case 1:
                mapFragment.onHideMapClick();
                break;
            case 2:
                mapFragment.onBackPressClick();
                break;
            case 3:
                mapFragment.onZoomInClick();
                break;
            // Any index other than 0 to 3, including a negative one, zooms out, so a wrong index
            // does not throw.
            default:
                mapFragment.onZoomOutClick();
                break;
        }
    }
}
