/*
 * Lazily creates one shared DefaultConfig; getInstance is synchronized, so concurrent first calls
 * receive the same object.
 */
package app.core;

import storage.Config;

public final class DefaultConfig implements Config {
    public static DefaultConfig instance;

    public static synchronized DefaultConfig getInstance() {
        if (instance == null) {
            instance = new DefaultConfig();
        }
        return instance;
    }
}
