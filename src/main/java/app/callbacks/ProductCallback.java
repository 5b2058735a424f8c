/*
 * Passes a clicked Product to the listener that handles product clicks.
 */
package app.callbacks;

import com.belrator.android.network.model.product.Product;

public interface ProductCallback {
    void onProductClicked(Product product);
}
