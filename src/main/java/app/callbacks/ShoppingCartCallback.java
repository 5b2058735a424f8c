/*
 * Reports three cart events to one listener: an item removed, an evaluation submitted, and a code
 * entered as text.
 */
package app.callbacks;

import com.belrator.android.network.entity.Evaluation;
import com.belrator.android.network.model.basket.ShoppingCartItem;

public interface ShoppingCartCallback {
    void onCartItemRemoved(ShoppingCartItem shoppingCartItem);

    void onEvaluationSubmitted(Evaluation evaluation);

    void onCodeEntered(String code);
}
