package com.belrator.android.ui.map;

import com.belrator.android.network.ApiService;

import provider.ObjectProvider;

public final class MapRepository_Factory implements ObjectProvider {
    private final ObjectProvider apiServiceProvider;

    public MapRepository_Factory(ObjectProvider objectProvider) {
        this.apiServiceProvider = objectProvider;
    }

    @Override
    public final MapRepository get() {
        return newInstance((ApiService) this.apiServiceProvider.get());
    }

    public static MapRepository_Factory create(ObjectProvider objectProvider) {
        return new MapRepository_Factory(objectProvider);
    }

    public static MapRepository newInstance(ApiService apiService) {
        return new MapRepository(apiService);
    }
}
