package com.belrator.android.network;

import tc.x_2;

/**
 * Holds a replaceable ApiService. Subclasses should read it through getApiService() so a later
 * setApiService takes effect.
 */
public abstract class AbstractApiUtils implements ApiUtilsInterface {

    private ApiService apiService;

    public final void setApiService(ApiService apiService) {
        x_2.i(apiService, "<set-?>");
        this.apiService = apiService;
    }

    public final ApiService getApiService() {
        return this.apiService;
    }

    public AbstractApiUtils(ApiService apiService) {
        x_2.i(apiService, "apiService");

        this.apiService = apiService;
    }
}
