/*
 * Reacts to selections on the product detail screen in two ways, and kind chooses which of the
 * fragment's adapters is involved: 0 uses colorAdapter, any other value uses adapter. When the
 * model and option values change, it subscribes a ProductsObserver to the view model's
 * productImages, so a size selection dialog opens on its emissions. When a product is clicked, it
 * marks the matching list entry as not liked, flags favorites for clearing and reloads the product
 * by option id.
 */
package app.productdetail;

import app.callbacks.IntPairCallback;
import app.callbacks.ProductCallback;
import app.product.adapter.ProductListAdapter;

import com.belrator.android.network.model.product.Product;
import com.belrator.android.ui.favorite.FavoriteFragment;
import com.belrator.android.ui.productdetail.ProductDetailFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ProductDetailListener implements IntPairCallback, ProductCallback {

    public final int kind;
    public final ProductDetailFragment fragment;
    public final List products;

    public ProductDetailListener(int i, ProductDetailFragment productDetailFragment, List list) {
        this.kind = i;
        this.fragment = productDetailFragment;
        this.products = list;
    }

    @Override // app.callbacks.IntPairCallback
    public void onValuesChanged(int modelId, int optionId) {
        int kind = this.kind;
        ProductDetailFragment fragment = this.fragment;
        List list = this.products;
        switch (kind) {
            case 0:
                int i4 = ProductDetailFragment.DEFAULT_INDEX;
                // Each call adds a new observer tied to the view lifecycle. Repeated calls
                // therefore leave several observers active until that lifecycle is destroyed, and
                // each one reacts to every emission.
                fragment.getProductViewModel().productImages.observe(fragment.getViewLifecycleOwner(), new ProductsObserver(fragment, modelId, optionId, list, 0));
                return;
            default:
                int i5 = ProductDetailFragment.DEFAULT_INDEX;
                fragment.getProductViewModel().productImages.observe(fragment.getViewLifecycleOwner(), new ProductsObserver(fragment, modelId, optionId, list, 1));
                return;
        }
    }

    @Override // app.callbacks.ProductCallback
    public void onProductClicked(Product product) {
        int i = this.kind;
        ProductDetailFragment fragment = this.fragment;
        List products = this.products;
        switch (i) {
            case 0:
                // The flag is set before the list is searched, so it stays true even if the lookup
                // below throws.
                FavoriteFragment.shouldClearFavorites = true;
                ArrayList arrayList = new ArrayList();
                for (Object candidate : products) {
                    // Objects.equals compares the boxed option ids and treats two nulls as equal,
                    // so a clicked product without an option id matches list entries that also
                    // lack one. Only the first match is unliked, and an empty match list throws
                    // IndexOutOfBoundsException at get(0) before the adapter is notified.
                    if (Objects.equals(product.getOptionId(), ((Product) candidate).getOptionId())) {
                        arrayList.add(candidate);
                    }
                }
                ((Product) arrayList.get(0)).setLiked(Boolean.FALSE);
                ProductListAdapter productListAdapter = fragment.colorAdapter;
                if (productListAdapter != null) {
                    productListAdapter.notifyDataSetChanged();
                }
                Number optionId = product.getOptionId();
                // With a null option id the product is not reloaded, although its list entry has
                // already been unliked.
                if (optionId != null) {
                    fragment.getProductViewModel().loadProduct(optionId.intValue());
                    return;
                }
                return;
            default:
                FavoriteFragment.shouldClearFavorites = true;
                ArrayList arrayList2 = new ArrayList();
                for (Object candidate : products) {
                    if (Objects.equals(product.getOptionId(), ((Product) candidate).getOptionId())) {
                        arrayList2.add(candidate);
                    }
                }
                ((Product) arrayList2.get(0)).setLiked(Boolean.FALSE);
                ProductListAdapter productListAdapter2 = fragment.adapter;
                if (productListAdapter2 != null) {
                    productListAdapter2.notifyDataSetChanged();
                }
                Number optionId2 = product.getOptionId();
                if (optionId2 != null) {
                    fragment.getProductViewModel().loadProduct(optionId2.intValue());
                    return;
                }
                return;
        }
    }
}
