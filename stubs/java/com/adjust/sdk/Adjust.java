// Stand-in for the Adjust attribution SDK, which no registry serves. It sends nothing anywhere:
// it keeps the config and every tracked event so that a run or a test can see them.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    public static volatile AdjustConfig config;
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();

    private Adjust() {}

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static volatile boolean resumed;

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void trackEvent(AdjustEvent event) {
        synchronized (trackedEvents) {
            trackedEvents.add(event);
        }
    }
}
