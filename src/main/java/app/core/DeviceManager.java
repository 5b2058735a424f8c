/*
 * Holds one process-wide DeviceManager that keeps the event queue as its primary store and the
 * config as its fallback. It also exposes the platform's OS release and device model as static
 * values, read once when the class loads.
 */
package app.core;

import android.os.Build;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import storage.Config;
import storage.Store;

public final class DeviceManager {
    public static final Integer maxSize = 100;
    public static final String osVersion = Build.VERSION.RELEASE;
    public static final String deviceModel = Build.MODEL;
    public static DeviceManager instance;

    public Store primaryStore;
    public Config fallbackStore;
    private final ScheduledExecutorService executor;

    public DeviceManager(
            EventQueue primaryStore,
            DefaultConfig fallbackStore
            ) {
        this.executor = Executors.newSingleThreadScheduledExecutor();
        // Nothing has set these fields yet, so both null checks pass and each argument is stored,
        // even a null one.
        if (this.primaryStore == null) this.primaryStore = primaryStore;
        if (this.fallbackStore == null) this.fallbackStore = fallbackStore;
    }

    /**
     * Only the first call's arguments take effect; later calls return the existing instance and
     * ignore theirs.
     */
    public static synchronized DeviceManager getInstance(
            EventQueue primaryStore,
            DefaultConfig fallbackStore
    ) {
        if (instance == null) {
            instance = new DeviceManager(primaryStore, fallbackStore);
        }
        return instance;
    }
}
