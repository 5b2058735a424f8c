/*
 * Builds the shared singletons once, when the class is first initialized: the EventQueue instance
 * is created if absent, handed to DeviceManager with the DefaultConfig singleton, then Registry is
 * initialized and an empty cache is made.
 */
package app.core;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Bootstrap {
    public static final HashMap<String, AtomicLong> cache;

    public static boolean enabled;

    public static final DeviceManager deviceManager;
    static {
        new Random();
        EventQueue eventQueue;
        // Locking on EventQueue.class keeps two threads from each creating an EventQueue, which
        // has no getInstance method of its own.
        synchronized (EventQueue.class) {
            if (EventQueue.instance == null) {
                EventQueue.instance = new EventQueue();
            }
            eventQueue = EventQueue.instance;
        }
        deviceManager = DeviceManager.getInstance(
                eventQueue,
                DefaultConfig.getInstance()
        );
        Registry.init();
        cache = new HashMap<>();
        new AtomicLong(0L);
    }
}
