/*
 * Supplies the RequestHelper base with the request for popular or trend searches, which it calls
 * with a coroutine continuation. The mode field picks the ApiService endpoint, and queryParam is
 * passed through unchanged. isFromDb answers false for every mode and dbQuery returns null, so
 * results come from the network call.
 */
package search;

import com.belrator.android.network.ApiService;
import com.google.firebase.messaging.SearchRepository;
import com.belrator.android.network.helper.RequestHelper;

import kotlin.coroutines.Continuation;

public final class PopularOrTrendSearchRequest extends RequestHelper {
    // 0 requests popular searches, any other value trend searches.
    public final int mode;
    /**
     * Its apiService field is cast to ApiService on each request.
     */
    public final SearchRepository repository;
    public final int queryParam;

    public PopularOrTrendSearchRequest(SearchRepository repository, int queryParam, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.queryParam = queryParam;
    }

    @Override
    public final Object createNetworkRequest(Continuation continuation) {
        switch (this.mode) {
            case 0:
                // Whatever the suspend call returns, including the coroutine suspension marker,
                // goes back to the helper as is.
                return ((ApiService) this.repository.apiService).getPopularSearches(this.queryParam, continuation);
            default:
                return ((ApiService) this.repository.apiService).getTrendSearches(this.queryParam, continuation);
        }
    }

    @Override
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    @Override
    public final Object isFromDb(Continuation continuation) {
        switch (this.mode) {
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
