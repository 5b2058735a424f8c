package app.basket.actions

import app.callbacks.ShoppingCartCallback
import com.belrator.android.network.entity.Evaluation
import com.belrator.android.network.model.basket.ShoppingCartItem

/** The basket rows' item callback: the tapped row's item goes to onItem. */
class BasketItemHandler(private val onItem: (ShoppingCartItem) -> Unit) : ShoppingCartCallback {
    override fun onCartItemRemoved(shoppingCartItem: ShoppingCartItem) {
        onItem(shoppingCartItem)
    }

    override fun onEvaluationSubmitted(evaluation: Evaluation) {}

    override fun onCodeEntered(code: String) {}
}
