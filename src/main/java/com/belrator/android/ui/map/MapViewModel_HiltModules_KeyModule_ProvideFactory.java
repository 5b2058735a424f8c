/*
 * Supplies the fully qualified class name of MapViewModel, which Hilt uses as the key for its view
 * model factory. create hands back one shared instance, made lazily by the holder class.
 */
package com.belrator.android.ui.map;

import javax.inject.Provider;

public final class MapViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static MapViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // The string must match MapViewModel's real class name, or the keyed lookup finds no
        // factory.
        return "com.belrator.android.ui.map.MapViewModel";
    }

    @Override
    public final String get() {
        return provide();
    }

    public static final class InstanceHolder {
        private static final MapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
