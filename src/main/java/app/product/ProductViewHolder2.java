/*
 * Holds one inflated product card, the single data binding it was built from, and the owning
 * adapter. Each of the five constructors takes one binding class, passes that binding's root view
 * to RecyclerView.ViewHolder and fills only the matching field, so the other four stay null. The
 * adapter's onBindViewHolder relies on this to find the binding by view type.
 */
package app.product;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemProductWithBasketDiscountV2Binding;
import app.databinding.ItemProductWithDiscountV2Binding;
import app.databinding.ItemProductWithDiscountWithBasketDiscountV2Binding;
import app.databinding.ItemProductWithPercentDiscountWithBasketDiscountV2Binding;
import app.databinding.ItemProductV2Binding;

public final class ProductViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Owning adapter; binding reads its selection callback and product list through this
     * reference.
     */
    public final ProductAdapter2 adapter;

    /**
     * After construction exactly one of the five binding fields is non-null, chosen by the
     * constructor overload that ran.
     */
    public ItemProductWithBasketDiscountV2Binding basketDiscountBinding;

    public ItemProductWithDiscountV2Binding discountBinding;

    public ItemProductWithDiscountWithBasketDiscountV2Binding discountBasketBinding;

    public ItemProductWithPercentDiscountWithBasketDiscountV2Binding
            percentDiscountBasketBinding;

    public ItemProductV2Binding productBinding;

    /**
     * Java picks the overload at compile time from the binding's static type. That is why
     * onCreateViewHolder casts each inflated ViewDataBinding before it constructs the holder.
     */
    public ProductViewHolder2(ProductAdapter2 productAdapter, ItemProductV2Binding binding) {
        super(binding.getRoot());
        this.adapter = productAdapter;
        productBinding = binding;
    }

    public ProductViewHolder2(
            ProductAdapter2 productAdapter, ItemProductWithDiscountV2Binding binding) {
        super(binding.getRoot());
        this.adapter = productAdapter;
        discountBinding = binding;
    }

    public ProductViewHolder2(
            ProductAdapter2 productAdapter, ItemProductWithBasketDiscountV2Binding binding) {
        super(binding.getRoot());
        this.adapter = productAdapter;
        basketDiscountBinding = binding;
    }

    public ProductViewHolder2(
            ProductAdapter2 productAdapter,
            ItemProductWithDiscountWithBasketDiscountV2Binding binding) {
        super(binding.getRoot());
        this.adapter = productAdapter;
        discountBasketBinding = binding;
    }

    public ProductViewHolder2(
            ProductAdapter2 productAdapter,
            ItemProductWithPercentDiscountWithBasketDiscountV2Binding binding) {
        super(binding.getRoot());
        this.adapter = productAdapter;
        percentDiscountBasketBinding = binding;
    }
}
