/*
 * Holds a fused location client obtained from the given activity, or null when no activity is
 * passed, plus a callback field that other code fills in.
 */
package app.location;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public final class LocationHelper {
    public final FusedLocationProviderClient fusedClient;
    public LocationCallbackImpl callback;

    public LocationHelper(FragmentActivity activity) {
        fusedClient = activity != null ? LocationServices.getFusedLocationProviderClient(activity) : null;
    }
}
