package app.map;

/**
 * Manager of the markers placed on one map; its listener collection is MapListeners.
 */
public class MapMarkerManager {
}
