// Stand-in for Google Maps' CameraUpdateFactory (Play services maps are not served): the camera
// moves it makes, computed on a camera that has no screen (bounds fit on their centre, zoom kept).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return current -> new CameraPosition(target, zoom);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return current -> new CameraPosition(bounds.getCenter(), current.zoom);
    }

    public static CameraUpdate zoomIn() {
        return current -> new CameraPosition(current.target, Math.min(21f, current.zoom + 1));
    }

    public static CameraUpdate zoomOut() {
        return current -> new CameraPosition(current.target, Math.max(2f, current.zoom - 1));
    }
}
