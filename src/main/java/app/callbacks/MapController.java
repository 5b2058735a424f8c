/*
 * Declares map operations for screens that show stores and shipping pick points. A controller is
 * delivered through the MapReadyCallback given to getMapAsync. Its methods inflate the map into a
 * parent view, add Store or ShippingCompanyPickPoint markers, move, animate or zoom the camera,
 * and register marker-click, map-click and map-loaded callbacks.
 */
package app.callbacks;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.belrator.android.network.entity.ShippingCompanyPickPoint;
import com.belrator.android.network.model.store.Store;

public interface MapController {
 void getMapAsync(MapReadyCallback callback);
  void moveCamera(Float latitudeStore, Float longitudeStore,Float zoom);
  void animateCamera( );
  void animateCamera( Float latitudeStore, Float longitudeStore,Float zoom);
  void zoomIn();
  void zoomOut();
  void clear();
  void addMarker(Float latitude, Float longitude, String description, Store type);
  void addMarker(Float latitude, Float longitude, String description, ShippingCompanyPickPoint type);
  void onMarkerClickListener(MarkerClickCallback markerClick);
  void setOnMapLoadedCallback(MapLoadedCallback mapLoadedCallback);
  void onMapClickListener(MapClickCallback mapClickListener);
  void zoomPPMarkers();
  void zoomStoreDeliveryMarkers();
  void setMyLocationEnabled(Boolean s);
  void inflateLayout(Context context , ViewGroup parent , FragmentManager fragmentManager);
  void markersInitialize();
}
