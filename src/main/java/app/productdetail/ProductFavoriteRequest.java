/*
 * Builds favorite-related network calls for one option id, and kind chooses the call: 0 toggles
 * the option's favorite state on the server, while any other value fetches the model option's
 * details. For both kinds, isFromDb answers false and dbQuery returns null.
 */
package app.productdetail;

import com.belrator.android.LcwApplication;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.AddOrRemoveFavoriteRequest;

import app.basket.actions.CheckoutApiRepository;
import config.ConfigHelper;

public final class ProductFavoriteRequest extends RequestHelper {
    public final int kind;
    public final CheckoutApiRepository repository;
    public final int optionId;

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object createNetworkRequest(kotlin.coroutines.Continuation continuation) {
        int i = this.kind;
        CheckoutApiRepository checkoutApiRepository = this.repository;
        int optionId = this.optionId;
        switch (i) {
            case 0:
                // When favorites are stored locally, the stored id set decides which call is made:
                // an id already in the set is sent as an add, otherwise as a remove. Without
                // stored favorites, the server's combined add-or-remove call is used.
                if (ConfigHelper.hasStoredFavorites(checkoutApiRepository.context)) {
                    // For example, with stored ids {12, 40} and optionId 40 the call is
                    // addFavorite; with optionId 7 it is removeFavorite.
                    return ConfigHelper.getFavoriteIds(checkoutApiRepository.context).contains(Integer.valueOf(optionId)) ? checkoutApiRepository.apiService.addFavorite(new AddOrRemoveFavoriteRequest(optionId, LcwApplication.stoppedActivities), continuation) : checkoutApiRepository.apiService.removeFavorite(new AddOrRemoveFavoriteRequest(optionId, LcwApplication.stoppedActivities), continuation);
                }
                return checkoutApiRepository.apiService.addOrRemoveToFavorite(new AddOrRemoveFavoriteRequest(optionId, LcwApplication.stoppedActivities), continuation);
            default:
                return checkoutApiRepository.apiService.getModelOptionDetails(optionId, continuation);
        }
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object dbQuery(kotlin.coroutines.Continuation continuation) {
        return null;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object isFromDb(kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }

    /**
     * Argument order differs from the fields: the option id comes before the kind.
     */
    public ProductFavoriteRequest(CheckoutApiRepository checkoutApiRepository, int optionId, int kind) {
        this.kind = kind;
        this.repository = checkoutApiRepository;
        this.optionId = optionId;
    }
}
