package app.callbacks;

/**
 * Callback interface for map initialization completion.
 * Provides access to the initialized MapController for further configuration.
 */
public interface MapReadyCallback {
    /**
     * Called when the map is ready.
     *
     * @param mapController The ready-to-use map controller
     */
    void onMapReady(MapController mapController);
}
