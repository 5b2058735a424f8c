package app.basket.actions;

import kotlin.coroutines.Continuation;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.UpdateShoppingCartItemRequest;

import java.util.List;

/**
 * Sends one cart item update. The fields map in order onto UpdateShoppingCartItemRequest.
 */
public final class UpdateCartItemRequestHelper extends RequestHelper {
    public final int itemId;
    public final int modelId;
    public final int optionId;
    public final int quantity;
    public final int flag;
    public final List selections;
    public final CheckoutApiRepository repository;

    /**
     * Argument order must match the field order because all five ints share a type. A swap
     * compiles silently.
     */
    public UpdateCartItemRequestHelper(int i, int i2, int i3, int i4, int i5, List list, CheckoutApiRepository checkoutApiRepository) {
        super();
        this.itemId = i;
        this.modelId = i2;
        this.optionId = i3;
        this.quantity = i4;
        this.flag = i5;
        this.selections = list;
        this.repository = checkoutApiRepository;
    }

    @Override
    public final Object createNetworkRequest(Continuation continuation) {
        UpdateShoppingCartItemRequest updateShoppingCartItemRequest =
                new UpdateShoppingCartItemRequest(
                        itemId, modelId, optionId, quantity, flag, selections);
        return repository.apiService.updateShoppingCartItem(updateShoppingCartItemRequest, continuation);
    }

    @Override
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    @Override
    public final Object isFromDb(Continuation continuation) {
        // Always fetched from the network. dbQuery returns null and is never used as a source.
        return Boolean.FALSE;
    }
}
