/*
 * Receives observed values and acts according to the kind given at construction. Kind 0 takes a
 * basket result and posts its shopping cart on the default EventBus as a cart-updated event. Kind
 * 1 posts a token event when a non-null token entity arrives. Kinds 2 and 3 and every other kind
 * cast the incoming value to their expected type without posting any event.
 */
package checkout;

import androidx.lifecycle.Observer;

import com.belrator.android.network.entity.GetBasketEntity;
import com.belrator.android.network.entity.PayuTokenEntity;
import com.belrator.android.network.model.banner.Banner;
import com.belrator.android.network.model.basket.ShoppingCart;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import app.events.CartUpdatedEvent;
import app.events.PayuTokenEvent;

public final class ResultObserver implements Observer {

    private final int GET_BASKET_RESULT = 0;
    private final int PAYU_TOKEN_RESULT = 1;
    private final int FAVORITE_PRODUCTS_SUCCESS = 2;
    private final int SET_PRODUCT_FAVORITE_IF_NECESSARY_RESULT = 3;
    /**
     * Must match the type of value the observed source emits, because each branch casts the object
     * without checking it first.
     */
    public final int kind;

    public ResultObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {

            case GET_BASKET_RESULT:
                // The entity is not tested for null before getShoppingCart is called, so this
                // branch expects a non-null basket value.
                GetBasketEntity entity = (GetBasketEntity) object;
                ShoppingCart shoppingCart = entity.getShoppingCart();
                // A basket without a shopping cart is skipped here, so no cart
                // update event is posted for it.
                if (shoppingCart != null) {
                    EventBus.getDefault().post(new CartUpdatedEvent(shoppingCart));
                }
                break;

            case PAYU_TOKEN_RESULT:
                PayuTokenEntity tokenEntity = (PayuTokenEntity) object;
                if (tokenEntity != null) {
                    // The posted event carries nothing from the token, so subscribers learn only
                    // that a non-null token arrived.
                    EventBus.getDefault().post(new PayuTokenEvent());
                }
                break;

            case FAVORITE_PRODUCTS_SUCCESS:
                List<?> favoriteProducts = (List<?>) object;
                if (favoriteProducts != null) {
                    favoriteProducts.isEmpty();
                }
                break;

            case SET_PRODUCT_FAVORITE_IF_NECESSARY_RESULT:
                Boolean isFavoriteChanged = (Boolean) object;
                break;

            default:
                Banner pushButtonBanner = (Banner) object;
                break;
        }
    }
}
