package start;

import android.app.Activity;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * STAND-IN for the device's Google Play services fused location provider, which this host (Robolectric)
 * has no app for: a Robolectric shadow of play-services-location's LocationServices, listed in
 * src/test/resources/robolectric.properties, so the tests and the start both have it. The rest of the
 * library is the real one. Its client answers only the member the app calls, getLastLocation, with the
 * simulated device's last known GPS fix (null when the device has none).
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        // The device's own location service: the application's (Robolectric gives each context its own).
        LocationManager manager = activity.getApplicationContext().getSystemService(LocationManager.class);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (client, method, args) -> {
                    if (method.getName().equals("getLastLocation") && args == null) {
                        return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                    }
                    throw new UnsupportedOperationException(method.getName() + " is not in the location stand-in");
                });
    }
}
