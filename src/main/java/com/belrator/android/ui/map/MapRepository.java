/*
 * Fetches stores near a location for the map screen. getNearStores builds a one-off RequestHelper
 * whose network step calls ApiService.getStores with the given request. It returns what
 * loadRequest returns, a DataHolder of NearByStoresEntity, with errors reported to the given
 * handler.
 */
package com.belrator.android.ui.map;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.INetworkResponseHandling;
import com.belrator.android.network.data.DataHolder;
import com.belrator.android.network.entity.NearByStoresEntity;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.NearStoreRequest;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class MapRepository {
    private final ApiService apiService;

    public MapRepository(ApiService apiService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }

    /**
     * The Continuation parameter marks this as a Kotlin suspend function seen from Java, so it
     * must be called from a coroutine, and the raw return may be the suspension marker instead of
     * the DataHolder.
     */
    public final Object getNearStores(final NearStoreRequest nearStoreRequest, INetworkResponseHandling iNetworkResponseHandling, Continuation<? super DataHolder<? extends NearByStoresEntity>> continuation) {
        // Network-only request: never served from the local database.
        return new RequestHelper<NearByStoresEntity>() {
            @Override
            public Object dbQuery(Continuation continuation2) {
                return null;
            }

            @Override
            public Object isFromDb(Continuation<? super Boolean> continuation2) {
                return Boolean.FALSE;
            }

            @Override
            public Object createNetworkRequest(Continuation<? super NearByStoresEntity> continuation2) {
                // The request is captured from the enclosing call, so each getNearStores call
                // builds a new helper bound to its own request.
                return MapRepository.this.apiService.getStores(nearStoreRequest, continuation2);
            }
        }.loadRequest(iNetworkResponseHandling, false, false, continuation);
    }
}
