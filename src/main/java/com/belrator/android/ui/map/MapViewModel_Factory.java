/*
 * Dagger provider for MapViewModel that combines constructor and field injection. get builds the
 * view model from a MapRepository, then sets its initRepository field from the second provider.
 */
package com.belrator.android.ui.map;

import app.home.data.HomeRemoteSource;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Provider {
    private final Provider initRepositoryProvider;
    private final Provider mapRepositoryProvider;

    public MapViewModel_Factory(Provider objectProvider, Provider objectProvider2) {
        // The first argument feeds mapRepositoryProvider and the second feeds
        // initRepositoryProvider, so create must receive them in that order.
        this.mapRepositoryProvider = objectProvider;
        this.initRepositoryProvider = objectProvider2;
    }

    @Override
    public final MapViewModel get() {
        MapViewModel mapViewModelNewInstance = newInstance((MapRepository) this.mapRepositoryProvider.get());
        // Assigned after construction, so initRepository is still unset while MapViewModel's
        // constructor runs.
        mapViewModelNewInstance.initRepository = (HomeRemoteSource) this.initRepositoryProvider.get();
        return mapViewModelNewInstance;
    }

    public static MapViewModel_Factory create(Provider objectProvider, Provider objectProvider2) {
        return new MapViewModel_Factory(objectProvider, objectProvider2);
    }

    public static MapViewModel newInstance(MapRepository mapRepository) {
        return new MapViewModel(mapRepository);
    }
}
