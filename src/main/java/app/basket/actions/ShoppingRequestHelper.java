/*
 * Builds one of two network calls from the repository and an item id. Kind 0 changes the item's
 * favorite state, and any other kind fetches the basket with payment method. The favorite branch
 * uses the locally stored favorite ids to pick its endpoint, and the request body is the same for
 * all three endpoints. dbQuery yields null, and isFromDb answers FALSE for either kind.
 */
package app.basket.actions;

import kotlin.coroutines.Continuation;
import com.belrator.android.LcwApplication;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.AddOrRemoveFavoriteRequest;
import com.belrator.android.network.request.GetBasketRequest;

import config.ConfigHelper;

public final class ShoppingRequestHelper extends RequestHelper {
    public final CheckoutApiRepository repository;
    public final int itemId;
    public final int kind;

    @Override
    public final Object createNetworkRequest(Continuation continuation) {
        switch (kind) {
            // Add or remove favorite
            case 0:
                // With stored favorites, membership picks the call: for stored ids {5, 9}, item 9
                // goes to addFavorite and item 4 to removeFavorite. Without stored favorites, the
                // combined addOrRemoveToFavorite call is used.
                if (ConfigHelper.hasStoredFavorites(repository.context)) {
                    // contains compares by equals, so the boxed Integer matches a stored id of the
                    // same value.
                    if (ConfigHelper.getFavoriteIds(repository.context).contains(new Integer(itemId))) {
                        return repository.apiService.addFavorite(
                                new AddOrRemoveFavoriteRequest(itemId, LcwApplication.stoppedActivities),
                                continuation);
                    }
                    return repository.apiService.removeFavorite(
                            new AddOrRemoveFavoriteRequest(itemId, LcwApplication.stoppedActivities),
                            continuation);
                }
                return repository.apiService.addOrRemoveToFavorite(
                        new AddOrRemoveFavoriteRequest(itemId, LcwApplication.stoppedActivities),
                        continuation);
            default:
                // Get the basket
                GetBasketRequest getBasketRequest = new GetBasketRequest(
                        "", new Integer(0), new Integer(itemId),
                        null, null, null, null);
                return repository.apiService.getBasketWithPaymentMethod(getBasketRequest,
                                continuation);
        }
    }

    /**
     * The item id comes before the kind.
     */
    public ShoppingRequestHelper(CheckoutApiRepository checkoutApiRepository,
                                 int itemId, int kind) {
        super();
        this.kind = kind;
        this.repository = checkoutApiRepository;
        this.itemId = itemId;
    }

    @Override
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    @Override
    public final Object isFromDb(Continuation continuation) {
        switch (kind) {
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
