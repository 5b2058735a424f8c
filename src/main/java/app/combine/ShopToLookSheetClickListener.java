package app.combine;

import app.state.StateCallback;

import com.belrator.android.network.model.product.Product;
import com.belrator.android.ui.combine.ShopToLookFragment;

/**
 * Handed to the quick look opened from shop-the-look: its "go to product detail" opens the
 * product's detail from the shop-the-look screen.
 */
public final class ShopToLookSheetClickListener implements StateCallback {
    public final ShopToLookFragment fragment;
    public final int type;

    public ShopToLookSheetClickListener(ShopToLookFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void navigateToProductDetail(Product product) {
        ShopToLookFragment.navigateToProductDetail(fragment, product);
    }
}
