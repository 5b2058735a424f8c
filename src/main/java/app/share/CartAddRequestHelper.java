/*
 * Adds a product to the shopping cart from primitive ids, boxing them into an AddToCartRequest
 * sent through a CheckoutApiRepository's API service. requestType is stored, but every branch of
 * each method behaves the same, so its value never changes the request. No database stage is used.
 */
package app.share;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.AddToCartRequest;

import app.basket.actions.CheckoutApiRepository;
import kotlin.coroutines.Continuation;

public final class CartAddRequestHelper extends RequestHelper {
    public final int requestType;
    public final int productId;
    public final int quantity;
    public final int colorId;
    public final int sizeId;
    /**
     * Declared as Object but cast to CheckoutApiRepository when the request is built, so any other
     * type throws ClassCastException there.
     */
    public final Object repository;

    public CartAddRequestHelper(int productId, int quantity, int colorId, int sizeId, Object repository, int requestType) {
        this.requestType = requestType;
        this.productId = productId;
        this.quantity = quantity;
        this.colorId = colorId;
        this.sizeId = sizeId;
        this.repository = repository;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object createNetworkRequest(Continuation continuation) {
        // The fields are copied to locals and then boxed into Integer objects, so the request
        // always carries non-null color and size ids.
        int type = this.requestType;
        Object target = this.repository;
        int quantity = this.quantity;
        int sizeId = this.sizeId;
        int colorId = this.colorId;
        int productId = this.productId;
        switch (type) {
            case 0:
                return ((CheckoutApiRepository) target).apiService.addToShoppingCart(new AddToCartRequest(new Integer(productId), quantity, new Integer(colorId), new Integer(sizeId)), continuation);
            default:
                return ((CheckoutApiRepository) target).apiService.addToShoppingCart(new AddToCartRequest(new Integer(productId), quantity, new Integer(colorId), new Integer(sizeId)), continuation);
        }
    }

    /**
     * Returns null for every requestType; isFromDb likewise returns FALSE for every value.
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
