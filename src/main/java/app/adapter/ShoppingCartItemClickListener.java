/*
 * Click handler for a basket row that forwards the row's ShoppingCartItem to one of two listeners
 * held by BasketAdapter, chosen by the action code fixed at construction. Action 0 asks the
 * adapter's removeListener to show a delete confirmation for the item's cart id, passing the
 * clicked view along; any other code reports the item straight to
 * basketItemListener.onCartItemRemoved. Both listeners are read from the adapter at click time,
 * not when the listener is built.
 */
package app.adapter;

import android.view.View;

import com.belrator.android.network.model.basket.ShoppingCartItem;

import app.basket.actions.DeleteItemDialog;
import app.callbacks.ShoppingCartCallback;

public final class ShoppingCartItemClickListener implements View.OnClickListener {
    public final int action;
    public final BasketAdapter adapter;
    public final ShoppingCartItem shoppingCartItem;

    public ShoppingCartItemClickListener(BasketAdapter basketAdapter, ShoppingCartItem shoppingCartItem, int action) {
        this.action = action;
        this.adapter = basketAdapter;
        this.shoppingCartItem = shoppingCartItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BasketAdapter basketAdapter = this.adapter;
                ShoppingCartItem shoppingCartItem = this.shoppingCartItem;
                DeleteItemDialog removeListener = basketAdapter.removeListener;
                Integer shoppingCartItemId = shoppingCartItem.getShoppingCartItemId();
                shoppingCartItem.getProductId();
                removeListener.showDeleteDialog(shoppingCartItemId, view);
                return;
            default:
                BasketAdapter basketAdapter2 = this.adapter;
                ShoppingCartItem shoppingCartItem2 = this.shoppingCartItem;
                ShoppingCartCallback basketItemListener = basketAdapter2.basketItemListener;
                basketItemListener.onCartItemRemoved(shoppingCartItem2);
                return;
        }
    }
}
