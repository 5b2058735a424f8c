/*
 * Handles an option picked by id. It marks the first product in the list whose option id equals
 * the picked value with that added option id, then redraws the whole adapter.
 */
package app.productdetail;

import app.product.adapter.ProductListAdapter;
import app.share.IntCallback;

import com.belrator.android.network.model.product.Product;

import java.util.ArrayList;
import java.util.List;

public final class OptionSelectionHandler implements IntCallback {
    public final ProductListAdapter adapter;
    public final List<Product> products;

    public OptionSelectionHandler(List<Product> list, ProductListAdapter productListAdapter) {
        this.products = list;
        this.adapter = productListAdapter;
    }

    @Override // app.share.IntCallback
    public final void onItemSelected(int i) {
        List<Product> list = this.products;
        ArrayList<Product> arrayList = new ArrayList<>();
        for (Product product : list) {
            Integer optionId = product.getOptionId();
            if (optionId != null && optionId.intValue() == i) {
                arrayList.add(product);
            }
        }
        // Throws IndexOutOfBoundsException when no product has the picked option id; when several
        // match, only the first is updated.
        arrayList.get(0).setAddedOptionId(i);
        ProductListAdapter productListAdapter = this.adapter;
        if (productListAdapter != null) {
            productListAdapter.notifyDataSetChanged();
        }
    }
}
