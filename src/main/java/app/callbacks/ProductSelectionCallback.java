/*
 * Passes a chosen Product to a listener through one selection method.
 */
package app.callbacks;

import com.belrator.android.network.model.product.Product;

public interface ProductSelectionCallback {

    void onProductSelected(Product product);
}
