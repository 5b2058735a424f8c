package app.adapter;

import android.view.View;
import android.widget.TextView;


import app.analytics.AnalyticsEvents;
import app.belneto.ui.BelneToAdapter;
import app.belneto.ui.BelneToAdapter2;
import app.product.ProductAdapter2;
import app.product.adapter.ProductListAdapter;

import com.belrator.android.network.model.basket.ShoppingCartItem;
import com.belrator.android.network.model.product.FilterItem;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.ui.filter.FilterSubFragment;

import java.util.ArrayList;

/**
 * One click listener for several rows, told apart by kind. Kind 0 opens the basket row's dialog,
 * kind 3 selects or clears every value of a filter, and the other kinds toggle a product card's
 * favourite: the stored favourite ids and the icon change at once, then the adapter's favourite
 * callback sends the change to the server.
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;
    public final Object owner;

    public SelectAllClickListener(Object target, Object item, int kind, Object owner) {
        this.target = target;
        this.item = item;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                BasketAdapter adapter = (BasketAdapter) item;
                ShoppingCartItem cartItem = (ShoppingCartItem) owner;
                adapter.getIUpdateShoppingCartItemClick().showDeleteDialog(cartItem.getShoppingCartItemId(), view);
                return;
            }
            case 3: {
                FilterSubFragment fragment = (FilterSubFragment) target;
                String selectAllText = (String) item;
                @SuppressWarnings("unchecked")
                ArrayList<FilterItem> items = (ArrayList<FilterItem>) owner;
                // The button shows the "select all" label while nothing is selected.
                if (selectAllText.contentEquals(((TextView) view).getText())) {
                    for (int i = 0; i < items.size(); i++) {
                        if ("ENABLED".equals(items.get(i).getFilterItemStatus())) {
                            FilterSubFragment.toggleItem(i, fragment, items);
                        }
                    }
                } else {
                    fragment.clearSelection(items);
                }
                fragment.updateSelectAllButton();
                return;
            }
            default: {
                View icon = (View) target;
                Product product = (Product) item;
                if (icon != null) {
                    icon.setBackgroundResource(AnalyticsEvents.toggleFavorite(icon.getContext(), product.getOptionId(), kind != 2 && kind != 6, false));
                }
                if (owner instanceof ProductListAdapter) {
                    ((ProductListAdapter) owner).favoriteListener.onProductClicked(product);
                } else if (owner instanceof ProductAdapter2) {
                    ((ProductAdapter2) owner).cellListener.onProductClicked(product);
                } else if (owner instanceof BelneToAdapter2) {
                    ((BelneToAdapter2) owner).getProductCallback().onProductClicked(product);
                } else if (owner instanceof BelneToAdapter) {
                    ((BelneToAdapter) owner).getActionHandler().onProductClicked(product);
                }
            }
        }
    }
}
