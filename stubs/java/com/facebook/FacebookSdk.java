// Stand-in for Facebook's SDK entry class (see appevents/AppEventsLogger.java): an ad-measurement
// service that needs an app id and Facebook's servers. It keeps the application context, the
// settings the app turns on or off, and runs the init callback, so that a run or a test can see them.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public interface InitializeCallback {
        void onInitialized();
    }

    private static volatile Context applicationContext;
    public static volatile boolean autoLogAppEventsEnabled;
    public static volatile boolean advertiserIDCollectionEnabled = true;

    private FacebookSdk() {}

    public static synchronized void sdkInitialize(Context context, InitializeCallback callback) {
        applicationContext = context.getApplicationContext();
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /** No Facebook app id is configured for this build. */
    public static String getApplicationId() {
        return null;
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
        advertiserIDCollectionEnabled = enabled;
    }
}
