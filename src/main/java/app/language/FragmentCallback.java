package app.language;

import android.location.Location;

/**
 * Callback handed from a screen to a helper: the language rows call back through it
 * (app.ui.dialog.FragmentHolder), the location helper hands it the device's last location.
 */
public interface FragmentCallback {
    default void onLastLocation(Location location) {
    }
}
