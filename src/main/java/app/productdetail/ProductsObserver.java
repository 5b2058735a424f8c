/*
 * Opens the size selection dialog on the product detail screen each time the observed image data
 * emits. It carries the model id, option id and product list captured when it was created. Kind
 * picks the adapter handed to the dialog: colorAdapter for 0, adapter for any other value.
 */
package app.productdetail;

import androidx.lifecycle.Observer;

import app.product.adapter.ProductListAdapter;

import com.belrator.android.ui.productdetail.ProductDetailFragment;

import java.util.List;

public final class ProductsObserver implements Observer {
    public final int kind;
    public final ProductDetailFragment fragment;
    public final int firstValue;
    public final int secondValue;
    public final List products;

    public ProductsObserver(ProductDetailFragment productDetailFragment, int modelId, int optionId, List list, int kind) {
        this.kind = kind;
        this.fragment = productDetailFragment;
        this.firstValue = modelId;
        this.secondValue = optionId;
        this.products = list;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object images) {
        int i = this.kind;
        List list = this.products;
        int optionId = this.secondValue;
        int modelId = this.firstValue;
        ProductDetailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The emitted value is cast to List, and a non-list value throws
                // ClassCastException.
                List it = (List) images;
                ProductListAdapter productListAdapter = fragment.colorAdapter;
                // While no adapter is set, the emission is ignored; the dialog can still open on a
                // later emission once the adapter exists.
                if (productListAdapter != null) {
                    fragment.showSizeSelectionDialog(modelId, optionId, productListAdapter, list);
                    return;
                }
                return;
            default:
                List it2 = (List) images;
                ProductListAdapter productListAdapter2 = fragment.adapter;
                if (productListAdapter2 != null) {
                    fragment.showSizeSelectionDialog(modelId, optionId, productListAdapter2, list);
                    return;
                }
                return;
        }
    }
}
