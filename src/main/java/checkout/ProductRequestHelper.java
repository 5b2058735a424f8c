/*
 * Runs one of four network calls chosen by type, with owner and argument read differently by each.
 * Types 0 to 2 cast owner to CheckoutApiRepository and use argument as a delivery method or id.
 * Any other type casts owner to FilterDataSource and treats argument as a favorite product id. An
 * owner of the wrong class throws ClassCastException when the request is made. dbQuery returns
 * null and isFromDb is false for every type.
 */
package checkout;

import app.basket.actions.CheckoutApiRepository;
import kotlin.coroutines.Continuation;
import com.belrator.android.LcwApplication;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.AddOrRemoveFavoriteRequest;
import com.belrator.android.network.request.DeliveryMethodsRequest;
import config.ConfigHelper;
import app.filter2.FilterDataSource;

public final class ProductRequestHelper extends RequestHelper {
    public final int type;
    public final Object owner;
    public final int argument;
    public ProductRequestHelper(int argument, int type, Object owner) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }
    /**
     * This constructor fixes type at 0, the delivery-method address request.
     */
    public ProductRequestHelper(int argument, CheckoutApiRepository checkoutApiRepository) {
        this.type = 0;
        this.argument = argument;
        this.owner = checkoutApiRepository;
    }
    @Override
    public final Object createNetworkRequest(Continuation continuation) {
        switch (this.type) {
            case 0:
                DeliveryMethodsRequest deliveryMethodsRequest = new DeliveryMethodsRequest();
                // The argument becomes the delivery method of the request.
                deliveryMethodsRequest.setDeliveryMethod(this.argument);
                return ((CheckoutApiRepository) this.owner).apiService.getCustomerAddressesByDeliveryMehod(deliveryMethodsRequest, continuation);
            case 1:
                return ((CheckoutApiRepository) this.owner).apiService.getBelneTo(this.argument, continuation);
            case 2:
                return ((CheckoutApiRepository) this.owner).apiService.getShopToLookProducts(this.argument, continuation);
            default:
                FilterDataSource filterDataSource = (FilterDataSource) this.owner;
                // With stored favorites, an id found in the stored list calls addFavorite and an
                // id not found calls removeFavorite; with no stored favorites,
                // addOrRemoveToFavorite is called. For example, argument 42 with 42 in the stored
                // ids calls addFavorite.
                return ConfigHelper.hasStoredFavorites(filterDataSource.context) ? ConfigHelper.getFavoriteIds(filterDataSource.context).contains(new Integer(this.argument)) ? filterDataSource.apiService.addFavorite(new AddOrRemoveFavoriteRequest(this.argument, LcwApplication.stoppedActivities), continuation) : filterDataSource.apiService.removeFavorite(new AddOrRemoveFavoriteRequest(this.argument, LcwApplication.stoppedActivities), continuation) : filterDataSource.apiService.addOrRemoveToFavorite(new AddOrRemoveFavoriteRequest(this.argument, LcwApplication.stoppedActivities), continuation);
        }
    }
    @Override
    public final Object dbQuery(Continuation continuation) {
        return null;
    }
    @Override
    public final Object isFromDb(Continuation continuation) {
        // Every branch returns false.
        switch (this.type) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Boolean.FALSE;
            case 2:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
