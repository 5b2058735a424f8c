/*
 * Builds one of two cart network calls from three integer ids fixed at construction: kind 0 sends
 * a delete-shopping-cart-item request, and any other kind sends a sale order update. Both go
 * through the repository's api service with the caller's continuation. dbQuery yields null, and
 * isFromDb answers FALSE for every kind.
 */
package app.basket.actions;

import kotlin.coroutines.Continuation;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.DeleteShoppingCartItemRequest;
import com.belrator.android.network.request.SaleOrderUpdateRequest;

public final class CartOrderRequestHelper extends RequestHelper {
    public final int firstId;
    public final int secondId;
    public final int thirdId;
    public final Object repository;
    public final int kind;

    @Override
    public final Object createNetworkRequest(Continuation continuation) {
        switch (kind) {
            // Delete shopping cart item
            case 0:
                // The same three ids go to both request constructors in the same order, so callers
                // must supply them in the order each request type takes them.
                DeleteShoppingCartItemRequest deleteShoppingCartItemRequest =
                        new DeleteShoppingCartItemRequest(firstId, secondId, thirdId);
                return ((CheckoutApiRepository) repository).apiService.deleteShoppingCartItem(
                        deleteShoppingCartItemRequest, continuation);
            default:
                // Every kind other than 0, including negative ones, lands here.
                SaleOrderUpdateRequest saleOrderUpdateRequest = new SaleOrderUpdateRequest(
                        firstId, secondId, thirdId);
                return ((CheckoutApiRepository) repository).apiService.updateSaleOrder(
                        saleOrderUpdateRequest, continuation);
        }
    }

    /**
     * kind is the last argument. repository must be a CheckoutApiRepository or the cast in
     * createNetworkRequest throws.
     */
    public CartOrderRequestHelper(Object repository, int firstId, int secondId, int thirdId, int kind) {
        super();
        this.kind = kind;
        this.firstId = firstId;
        this.secondId = secondId;
        this.thirdId = thirdId;
        this.repository = repository;
    }

    @Override
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    @Override
    public final Object isFromDb(Continuation continuation) {
        // Both branches return the same FALSE, so the kind never changes the answer.
        switch (kind) {
            // Delete shopping cart item
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
