package app.callbacks;

/**
 * Callback interface for notifying when the map has finished loading.
 */
public interface MapLoadedCallback {
    /**
     * Called when the map has completed loading.
     */
    void onMapLoaded();
}
