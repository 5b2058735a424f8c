/*
 * Holder pairing a product with its list position and the selection callback that owns it, exposed
 * as a LabelModel; it has no behavior of its own.
 */
package logging;

import app.callbacks.ProductSelectionCallback;

import app.product.LabelModel;

import com.belrator.android.network.model.product.Product;

public final class ProductItem implements LabelModel
{
	public final ProductSelectionCallback owner;
	public final Product product;
	public final int position;

	public ProductItem( ProductSelectionCallback owner, Product product, int position )
	{
		this.position = position;
		this.owner = owner;
		this.product = product;
	}
}
