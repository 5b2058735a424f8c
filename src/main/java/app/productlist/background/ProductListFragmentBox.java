/*
 * Holds one ProductListV2Fragment in a final field, set once by the constructor; no other
 * behavior.
 */
package app.productlist.background;

import com.belrator.android.ui.productlist.ProductListV2Fragment;

public final class ProductListFragmentBox {
    public final ProductListV2Fragment fragment;

    public ProductListFragmentBox(ProductListV2Fragment productListV2Fragment) {
        this.fragment = productListV2Fragment;
    }
}
