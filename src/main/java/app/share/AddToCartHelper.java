/*
 * Adds a product to the shopping cart through the repository's API service and has no database
 * stage.
 */
package app.share;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.AddToCartRequest;

import app.basket.actions.CheckoutApiRepository;
import kotlin.coroutines.Continuation;

public final class AddToCartHelper extends RequestHelper {
    public final Integer colorId;
    public final Integer productId;
    public final int quantity;
    public final CheckoutApiRepository remote;
    public final Integer sizeId;

    public AddToCartHelper(Integer productId, int quantity, Integer colorId, Integer sizeId, CheckoutApiRepository checkoutApiRepository) {
        this.productId = productId;
        this.quantity = quantity;
        this.colorId = colorId;
        this.sizeId = sizeId;
        this.remote = checkoutApiRepository;
    }

    /**
     * Wraps the stored ids and quantity in an AddToCartRequest. The color and size ids are boxed,
     * may be null, and are passed on as given.
     */
    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object createNetworkRequest(Continuation continuation) {
        return this.remote.apiService.addToShoppingCart(new AddToCartRequest(this.productId, this.quantity, this.colorId, this.sizeId), continuation);
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    /**
     * Returns FALSE on every call, paired with a dbQuery that returns null.
     */
    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object isFromDb(Continuation continuation) {
        return Boolean.FALSE;
    }
}
