/*
 * Base for API helpers that holds one ApiService, set in the constructor and replaceable through
 * setApiService; both reject null, so subclasses can call getApiService without a null check.
 */
package com.belrator.android.network;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractApiUtils implements ApiUtilsInterface {

    private ApiService apiService;

    public final void setApiService(ApiService apiService) {
        Intrinsics.checkNotNullParameter(apiService, "<set-?>");
        this.apiService = apiService;
    }

    public final ApiService getApiService() {
        return this.apiService;
    }

    public AbstractApiUtils(ApiService apiService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");

        this.apiService = apiService;
    }
}
