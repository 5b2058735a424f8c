package app.basket.actions;

import kotlin.coroutines.Continuation;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.DeleteShoppingCartItemRequest;
import com.belrator.android.network.request.SaleOrderUpdateRequest;

/**
 * kind 0 deletes a cart item, and any other kind updates a sale order. Both pass the three ids in
 * constructor order.
 */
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
                DeleteShoppingCartItemRequest deleteShoppingCartItemRequest =
                        new DeleteShoppingCartItemRequest(firstId, secondId, thirdId);
                return ((CheckoutApiRepository) repository).apiService.deleteShoppingCartItem(
                        deleteShoppingCartItemRequest, continuation);
            default:
                SaleOrderUpdateRequest saleOrderUpdateRequest = new SaleOrderUpdateRequest(
                        firstId, secondId, thirdId);
                return ((CheckoutApiRepository) repository).apiService.updateSaleOrder(
                        saleOrderUpdateRequest, continuation);
        }
    }

    /**
     * kind is the last argument. obj must be a CheckoutApiRepository or the cast in
     * createNetworkRequest throws.
     */
    public CartOrderRequestHelper(Object obj, int i, int i2, int i3, int i4) {
        super();
        this.kind = i4;
        this.firstId = i;
        this.secondId = i2;
        this.thirdId = i3;
        this.repository = obj;
    }

    @Override
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    @Override
    public final Object isFromDb(Continuation continuation) {
        // Both kinds skip the database.
        switch (kind) {
            // Delete shopping cart item
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
