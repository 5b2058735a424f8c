/*
 * Keeps one shared Registry, created on the first init call; later calls leave it unchanged.
 */
package app.core;

import java.util.HashMap;

public final class Registry {
    public static Registry instance;
    private final HashMap<String, Object> registry = new HashMap<>();

    public static synchronized void init() {
        if (instance == null) {
            instance = new Registry();
        }
    }
}
