// Stand-in for Google Maps' CameraUpdate (Play services maps are not served): turns one camera
// position into the next.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraUpdate {
    CameraPosition apply(CameraPosition current);
}
