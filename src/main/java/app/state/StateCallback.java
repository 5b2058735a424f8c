package app.state;

import com.belrator.android.network.model.product.Product;

/** Opens a product's detail from a list card. */
public interface StateCallback {
    void navigateToProductDetail(Product product);
}
