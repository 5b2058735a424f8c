/*
 * Holds every field of a shopping cart item update. When asked for its network request, it passes
 * those fields unchanged to UpdateShoppingCartItemRequest and sends that through the repository's
 * update endpoint with the caller's continuation. It has no kind switch: dbQuery always yields
 * null and isFromDb always answers FALSE.
 */
package app.basket.actions;

import kotlin.coroutines.Continuation;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.UpdateShoppingCartItemRequest;

import java.util.List;

public final class UpdateCartItemRequestHelper extends RequestHelper {
    public final int itemId;
    public final int modelId;
    public final int optionId;
    public final int quantity;
    public final int flag;
    /**
     * Passed to the request as given; the list is not copied or checked for null here.
     */
    public final List selections;
    public final CheckoutApiRepository repository;

    /**
     * Arguments are stored in the order the request constructor takes them, with the repository
     * last; swapping two int arguments still compiles but sends the values in the wrong fields.
     */
    public UpdateCartItemRequestHelper(int itemId, int modelId, int optionId, int quantity, int flag, List selections, CheckoutApiRepository checkoutApiRepository) {
        super();
        this.itemId = itemId;
        this.modelId = modelId;
        this.optionId = optionId;
        this.quantity = quantity;
        this.flag = flag;
        this.selections = selections;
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
        return Boolean.FALSE;
    }
}
