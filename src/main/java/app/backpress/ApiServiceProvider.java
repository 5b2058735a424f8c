package app.backpress;

import com.belrator.android.network.ApiService;

import app.activity.ApiServiceHolder;

/**
 * Repository of the view models whose requests go straight to the ApiService: request helpers
 * read its apiService field. The kind tells the view models apart and does not change the service.
 */
public class ApiServiceProvider extends ApiServiceHolder {

    public ApiServiceProvider(ApiService apiService, int kind) {
        super(apiService, kind);
    }
}
