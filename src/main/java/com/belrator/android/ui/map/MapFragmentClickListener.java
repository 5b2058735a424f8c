package com.belrator.android.ui.map;

import android.view.View;

// Routes clicks to the matching MapFragment handler, chosen by the action index.
public final class MapFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final MapFragment fragment;

    /**
     * The action index is fixed at construction and must match a case in onClick.
     */
    public MapFragmentClickListener(MapFragment mapFragment, int i) {
        this.action = i;
        this.fragment = mapFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MapFragment mapFragment = this.fragment;
        // 0 is the map button, 1 hides the map, 2 is back and 3 zooms in. Any other value,
        // including negatives, zooms out.
        switch (i) {
            case 0:
                MapFragment.onMapButtonClick$lambda$2(mapFragment, view);
                break;
            case 1:
                MapFragment.onHideMapClick$lambda$3(mapFragment, view);
                break;
            case 2:
                MapFragment.onBackPressClick$lambda$1(mapFragment, view);
                break;
            case 3:
                MapFragment.onZoomInClick$lambda$5(mapFragment, view);
                break;
            default:
                MapFragment.onZoomOutClick$lambda$6(mapFragment, view);
                break;
        }
    }
}
