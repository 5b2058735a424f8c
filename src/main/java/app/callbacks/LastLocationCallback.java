package app.callbacks;

import android.location.Location;

/**
 * Callback interface for receiving location updates.
 * Used to pass the last known location back to the calling component.
 */
public interface LastLocationCallback {
    /**
     * Called when a location is obtained.
     *
     * @param location The last known location
     */
    void onLastLocation(Location location);
}
