package sdk;

import android.content.Context;

import com.facebook.FacebookSdk;

/**
 * Starts the app-events SDK with the application context; the application runs it once at start,
 * while holding the attribution tracker's lock.
 */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void init(Context context) {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context, null);
        }
    }
}
