package app.productdetail;

import androidx.lifecycle.Observer;

import app.product.adapter.ProductListAdapter;

import com.belrator.android.ui.productdetail.ProductDetailFragment;

import java.util.List;

/**
 * Opens the size dialog when the products LiveData emits. kind 0 uses the fragment's colorAdapter;
 * any other kind uses its adapter.
 */
public final class ProductsObserver implements Observer {
    public final int kind;
    public final ProductDetailFragment fragment;
    public final int firstValue;
    public final int secondValue;
    public final List products;

    public ProductsObserver(ProductDetailFragment productDetailFragment, int i, int i2, List list, int i3) {
        this.kind = i3;
        this.fragment = productDetailFragment;
        this.firstValue = i;
        this.secondValue = i2;
        this.products = list;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        List list = this.products;
        int i2 = this.secondValue;
        int i3 = this.firstValue;
        ProductDetailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The emitted list is not used; the dialog gets the list captured at construction.
                List it = (List) obj;
                ProductListAdapter productListAdapter = fragment.colorAdapter;
                // With no adapter set, the emission is ignored and no dialog opens.
                if (productListAdapter != null) {
                    fragment.showSizeSelectionDialog(i3, i2, productListAdapter, list);
                    return;
                }
                return;
            default:
                List it2 = (List) obj;
                ProductListAdapter productListAdapter2 = fragment.adapter;
                if (productListAdapter2 != null) {
                    fragment.showSizeSelectionDialog(i3, i2, productListAdapter2, list);
                    return;
                }
                return;
        }
    }
}
