/*
 * Receives location updates from Google Play services' fused provider and passes the newest
 * location of each batch to the LastLocationCallback given at construction.
 */
package app.location;

import app.callbacks.LastLocationCallback;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import kotlin.jvm.internal.Intrinsics;

public final class LocationCallbackImpl extends LocationCallback {
    public final LastLocationCallback listener;

    public LocationCallbackImpl(LastLocationCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");

        // A listener is required here: if it is null, checkNotNull throws before anything is
        // forwarded.
        LastLocationCallback it = this.listener;
        Intrinsics.checkNotNull(it);
        it.onLastLocation(locationResult.getLastLocation());
    }
}
