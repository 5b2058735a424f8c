/*
 * Sends a request for a single id: type 0 adds or removes that product as a favorite, and any
 * other type asks for the share URL for that id. Every call goes through the repository's API
 * service, with no database stage.
 */
package app.share;

import com.belrator.android.LcwApplication;
import com.belrator.android.network.ApiService;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.AddOrRemoveFavoriteRequest;
import com.belrator.android.network.request.GetFavoriteListShareUrlRequest;

import app.basket.actions.CheckoutApiRepository;
import kotlin.coroutines.Continuation;
import config.ConfigHelper;

public final class FavoriteToggleRequestHelper extends RequestHelper {
    public final int id;
    public final CheckoutApiRepository repository;
    public final int requestType;

    public FavoriteToggleRequestHelper(CheckoutApiRepository checkoutApiRepository, int id, int requestType) {
        this.requestType = requestType;
        this.repository = checkoutApiRepository;
        this.id = id;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object createNetworkRequest(Continuation continuation) {
        int type = this.requestType;
        int id = this.id;
        CheckoutApiRepository checkoutApiRepository = this.repository;
        switch (type) {
            case 0:
                // When favorites are stored locally, an id found in the stored list is sent as an
                // add and a missing one as a remove, so the stored list must already hold the
                // intended state. Without stored favorites, the combined addOrRemoveToFavorite
                // call is used.
                boolean useLocal = ConfigHelper.hasStoredFavorites(checkoutApiRepository.context);
                ApiService apiService = checkoutApiRepository.apiService;
                if (useLocal) {
                    // Each request also carries the application's static stoppedActivities value
                    // as read at this moment.
                    return ConfigHelper.getFavoriteIds(checkoutApiRepository.context).contains(new Integer(id)) ? apiService.addFavorite(new AddOrRemoveFavoriteRequest(id, LcwApplication.stoppedActivities), continuation) : apiService.removeFavorite(new AddOrRemoveFavoriteRequest(id, LcwApplication.stoppedActivities), continuation);
                }
                return apiService.addOrRemoveToFavorite(new AddOrRemoveFavoriteRequest(id, LcwApplication.stoppedActivities), continuation);
            default:
                // Here the id is the share-URL request's only value.
                return checkoutApiRepository.apiService.getFavoriteListShareUrl(new GetFavoriteListShareUrlRequest(id), continuation);
        }
    }

    /**
     * Returns null, and isFromDb returns FALSE, for every type.
     */
    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object dbQuery(Continuation continuation) {
        switch (this.requestType) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object isFromDb(Continuation continuation) {
        switch (this.requestType) {
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
