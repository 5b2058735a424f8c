/*
 * Bundles the API client, Android context and Gson instance used by LocalizationManager and by
 * ServiceRequest kind 0.
 */
package app.actions;

import android.content.Context;

import com.google.gson.Gson;
import com.belrator.android.network.ApiService;

public final class ServiceContainer {
    public final ApiService apiService;
    public final Context context;
    public final Gson gson;

    public ServiceContainer(ApiService apiService, Context context, Gson gson) {
        this.apiService = apiService;
        this.context = context;
        this.gson = gson;
    }
}
