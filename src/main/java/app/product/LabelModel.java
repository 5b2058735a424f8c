package app.product;

/** What a product image card is bound to; its click hands it back to the screen (see logging.ProductItem). */
public interface LabelModel {
}
