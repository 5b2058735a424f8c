/*
 * Field injector for MapViewModel: injectMembers sets initRepository from the provider, fetching a
 * value on each call.
 */
package com.belrator.android.ui.map;

import app.home.data.HomeRemoteSource;

import javax.inject.Provider;

public final class MapViewModel_MembersInjector implements dagger.MembersInjector {
    private final Provider initRepositoryProvider;

    public MapViewModel_MembersInjector(Provider objectProvider) {
        this.initRepositoryProvider = objectProvider;
    }

    public final void injectMembers(Object instance) {
        // The untyped overload casts and delegates, so any object that is not a MapViewModel
        // throws ClassCastException.
        injectMembers((MapViewModel) instance);
    }

    public final void injectMembers(MapViewModel mapViewModel) {
        mapViewModel.initRepository = (HomeRemoteSource) this.initRepositoryProvider.get();
    }

    public static dagger.MembersInjector create(Provider objectProvider) {
        return new MapViewModel_MembersInjector(objectProvider);
    }
}
