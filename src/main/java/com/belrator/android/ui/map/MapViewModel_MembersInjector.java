package com.belrator.android.ui.map;

import app.home.data.HomeRemoteSource;

import provider.ObjectProvider;

public final class MapViewModel_MembersInjector implements cb.a_2 {
    private final ObjectProvider initRepositoryProvider;

    public MapViewModel_MembersInjector(ObjectProvider objectProvider) {
        this.initRepositoryProvider = objectProvider;
    }

    /**
     * Untyped entry point; passing anything other than a MapViewModel throws ClassCastException.
     */
    public final void injectMembers(Object instance) {
        injectMembers((MapViewModel) instance);
    }

    /**
     * Overwrites initRepository with a fresh provider value on each call, the same assignment
     * MapViewModel_Factory.get makes.
     */
    public final void injectMembers(MapViewModel mapViewModel) {
        mapViewModel.initRepository = (HomeRemoteSource) this.initRepositoryProvider.get();
    }

    public static cb.a_2 create(ObjectProvider objectProvider) {
        return new MapViewModel_MembersInjector(objectProvider);
    }
}
