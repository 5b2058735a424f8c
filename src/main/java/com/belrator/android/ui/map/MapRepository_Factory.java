/*
 * Dagger provider for MapRepository: get pulls an ApiService from the wrapped provider on each
 * call and builds a new repository from it.
 */
package com.belrator.android.ui.map;

import com.belrator.android.network.ApiService;

import javax.inject.Provider;

public final class MapRepository_Factory implements Provider {
    private final Provider apiServiceProvider;

    public MapRepository_Factory(Provider objectProvider) {
        this.apiServiceProvider = objectProvider;
    }

    @Override
    public final MapRepository get() {
        // The raw provider is cast here, so one that yields anything other than an ApiService
        // fails with ClassCastException.
        return newInstance((ApiService) this.apiServiceProvider.get());
    }

    public static MapRepository_Factory create(Provider objectProvider) {
        return new MapRepository_Factory(objectProvider);
    }

    public static MapRepository newInstance(ApiService apiService) {
        return new MapRepository(apiService);
    }
}
