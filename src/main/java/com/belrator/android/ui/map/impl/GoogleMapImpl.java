/*
 * Draws stores and pick points as Google Maps markers and moves the camera over them.
 * inflateLayout must run first to put a SupportMapFragment in the parent, then getMapAsync to
 * obtain the GoogleMap. Every other instance method dereferences googleMap and throws
 * NullPointerException before that. Placed markers are tracked in two lists, stores and pick
 * points, beside the map and the cluster algorithm, and markersInitialize empties all of them
 * together. Listeners are handed to the map wrapped in MapCallbackDispatcher, and the two zoom
 * methods post a MapRunnable after fitting the camera.
 */
package com.belrator.android.ui.map.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.callbacks.MapClickCallback;
import app.callbacks.MapController;
import app.callbacks.MapLoadedCallback;
import app.callbacks.MapReadyCallback;
import app.callbacks.MarkerClickCallback;
import app.map.cluster.CachedClusterAlgorithm;
import app.map.cluster.ClusterAlgorithm;
import app.map.cluster.ClusterAlgorithmDelegate;
import app.map.cluster.DistanceClusterAlgorithm;

import com.belrator.android.network.entity.ShippingCompanyPickPoint;
import com.belrator.android.network.model.store.Store;
import com.belrator.android.ui.map.ClusterMarker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * MapController on Google Maps. Every marker placed writes its map id into its Store or pick point
 * (markerId), which is how a marker tap is resolved back to it; markers are also fed to the
 * clustering algorithm.
 */
public final class GoogleMapImpl implements MapController {
    /**
     * Padding in pixels between the fitted markers and the map's edges in fitBounds.
     */
    private static final int BOUNDS_PADDING = 100;

    /**
     * Posts the follow-up zoom steps to the main looper, so they run on a later turn after
     * fitBounds has moved the camera.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Store and pick-point markers are kept apart so that each group can be fitted on its own.
     */
    private final List<Marker> storeMarkers = new ArrayList<>();
    private final List<Marker> pickPointMarkers = new ArrayList<>();
    /**
     * Gets a ClusterMarker for every placed marker and is emptied in markersInitialize.
     */
    public final ClusterAlgorithm clusterAlgorithm = new ClusterAlgorithmDelegate(new CachedClusterAlgorithm(new DistanceClusterAlgorithm()));
    private SupportMapFragment mapFragment;
    /**
     * Null until the getMapAsync callback has run.
     */
    public GoogleMap googleMap;

    public GoogleMapImpl(FragmentActivity activity) {
    }

    @Override
    public void inflateLayout(Context context, ViewGroup parent, FragmentManager fragmentManager) {
        // Makes a new map fragment on each call, and it replaces whatever the parent container
        // held. The commit is asynchronous, so the fragment may not be attached yet when this
        // returns.
        mapFragment = SupportMapFragment.newInstance();
        // The parent needs a view id, because the transaction finds the container by it.
        fragmentManager.beginTransaction().replace(parent.getId(), mapFragment).commit();
    }

    @Override
    public void getMapAsync(MapReadyCallback callback) {
        mapFragment.getMapAsync(map -> {
            // googleMap is assigned before the callback runs, so the callback's calls back into
            // this controller can use the map.
            googleMap = map;
            callback.onMapReady(this);
        });
    }

    @Override
    public void moveCamera(Float latitude, Float longitude, Float zoom) {
        // Jumps without animation. The Float arguments are unboxed, so a null one throws.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
    }

    @Override
    public void animateCamera() {
        // Animates to the camera's present target and zoom.
        CameraPosition position = googleMap.getCameraPosition();
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position.target, position.zoom));
    }

    @Override
    public void animateCamera(Float latitude, Float longitude, Float zoom) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
    }

    @Override
    public void zoomIn() {
        googleMap.animateCamera(CameraUpdateFactory.zoomIn());
    }

    @Override
    public void zoomOut() {
        googleMap.animateCamera(CameraUpdateFactory.zoomOut());
    }

    @Override
    public void clear() {
        googleMap.clear();
        // markersInitialize clears the map again and also empties the marker lists and the
        // clusters, so they match the empty map.
        markersInitialize();
    }

    @Override
    public void addMarker(Float latitude, Float longitude, String description, Store type) {
        // The store's address becomes the cluster snippet, and the description becomes the marker
        // title.
        Marker marker = place(latitude, longitude, description, type.getAddress());
        // This must come after place, because the id exists only once the map has added the
        // marker.
        type.setMarkerId(marker.getId());
        storeMarkers.add(marker);
    }

    @Override
    public void addMarker(Float latitude, Float longitude, String description, ShippingCompanyPickPoint type) {
        String address = type.getFullAddress();
        // A null full address is passed on as an empty snippet.
        Marker marker = place(latitude, longitude, description, address == null ? "" : address);
        type.setMarkerId(marker.getId());
        pickPointMarkers.add(marker);
    }

    private Marker place(float latitude, float longitude, String title, String snippet) {
        LatLng position = new LatLng(latitude, longitude);
        // The cluster entry gets the snippet too, while the map marker gets only its position and
        // title.
        clusterAlgorithm.add(new ClusterMarker(position, title, snippet));
        return googleMap.addMarker(new MarkerOptions().position(position).title(title));
    }

    @Override
    public void onMarkerClickListener(MarkerClickCallback markerClick) {
        // The map holds one marker click listener, so each call replaces the previous one.
        googleMap.setOnMarkerClickListener(new MapCallbackDispatcher(markerClick, 0));
    }

    @Override
    public void setOnMapLoadedCallback(MapLoadedCallback mapLoadedCallback) {
        googleMap.setOnMapLoadedCallback(new MapCallbackDispatcher(mapLoadedCallback, 0));
    }

    @Override
    public void onMapClickListener(MapClickCallback mapClickListener) {
        googleMap.setOnMapClickListener(new MapCallbackDispatcher(mapClickListener, 0));
    }

    @Override
    public void zoomPPMarkers() {
        // The camera is fitted at once, and the MapRunnable runs on a later main-loop turn. With
        // no pick points the camera does not move and nothing is posted.
        if (fitBounds(pickPointMarkers)) {
            handler.post(new MapRunnable(this, 1));
        }
    }

    @Override
    public void zoomStoreDeliveryMarkers() {
        // Same order as zoomPPMarkers, but over the store markers.
        if (fitBounds(storeMarkers)) {
            handler.post(new MapRunnable(this, 0));
        }
    }

    /** Moves the camera over all the given markers; false when there are none. */
    private boolean fitBounds(List<Marker> markers) {
        // build() on a builder with no points throws, so empty lists stop here.
        if (markers.isEmpty()) {
            return false;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (Marker marker : markers) {
            builder.include(marker.getPosition());
        }
        // newLatLngBounds with padding alone needs the map to be laid out already; called before
        // layout, it throws IllegalStateException.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), BOUNDS_PADDING));
        return true;
    }

    @Override
    public void setMyLocationEnabled(Boolean enabled) {
        // Needs location permission at runtime, otherwise the map throws SecurityException. A null
        // Boolean throws on unboxing.
        googleMap.setMyLocationEnabled(enabled);
    }

    @Override
    public void markersInitialize() {
        // Map, both lists and clusters are cleared together, so no list keeps a marker the map no
        // longer shows.
        googleMap.clear();
        storeMarkers.clear();
        pickPointMarkers.clear();
        clusterAlgorithm.clear();
    }

    public static void notifyMapLoaded(MapLoadedCallback callback) {
        callback.onMapLoaded();
    }

    /**
     * Only the marker's id is passed on. Returning true tells Google Maps the click is handled, so
     * it does not centre the marker or open its info window by default.
     */
    public static boolean handleMarkerClick(MarkerClickCallback callback, Marker marker) {
        callback.onMarkerClick(marker.getId());
        return true;
    }

    public static void handleMapClick(MapClickCallback callback, LatLng latLng) {
        callback.onMapClick();
    }

    /** After fitting the store markers, one zoom step out keeps the outer ones off the edge. */
    public static void zoomOutStoreMarkers(GoogleMapImpl mapImpl) {
        mapImpl.zoomOut();
    }

    /**
     * The same single zoom-out step as zoomOutStoreMarkers, used for the pick-point markers.
     */
    public static void zoomOutPPMarkers(GoogleMapImpl mapImpl) {
        mapImpl.zoomOut();
    }
}
