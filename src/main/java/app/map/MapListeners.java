/*
 * Adds Google Maps info-window and marker-click listener slots, each null until assigned, and
 * stores the given manager both here and as the base class's host.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;

public final class MapListeners extends MapHostBase {

   public final MapMarkerManager mapHandle;
   public GoogleMap.InfoWindowAdapter infoWindowAdapter;
   public GoogleMap.OnInfoWindowClickListener infoWindowClickListener;
   public GoogleMap.OnInfoWindowLongClickListener infoWindowLongClickListener;
   public GoogleMap.OnMarkerClickListener markerClickListener;

   public MapListeners(MapMarkerManager googleMap) {
      super(googleMap);
      this.mapHandle = googleMap;
   }
}
