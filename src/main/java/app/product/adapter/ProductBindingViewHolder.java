/*
 * Wraps one product row for ProductListAdapter, holding whichever of five generated data-binding
 * classes the row was inflated with, plus the owning adapter. Each constructor overload accepts
 * one binding type, passes its root view to RecyclerView.ViewHolder and fills only the matching
 * field. The adapter later reads the field that fits the row's view type, and rows recycled by
 * RecyclerView reuse the same binding.
 */
package app.product.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCombineFavoriteDiscountBinding;
import app.databinding.ItemCombineProductBasketDiscountBinding;
import app.databinding.ItemCombineProductDiscountBasketBinding;
import app.databinding.ItemCombineProductPercentDiscountBinding;
import app.databinding.ProductImageBinding;

public final class ProductBindingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Lets binding code reach the adapter's shared callbacks and state, such as clickListener,
     * through the holder.
     */
    public final ProductListAdapter adapter;

    /**
     * Exactly one of the five binding fields is non-null per holder, chosen by the constructor
     * used; the others stay null.
     */
    public ItemCombineProductPercentDiscountBinding percentDiscountBinding;

    public ItemCombineFavoriteDiscountBinding discountBinding;

    public ItemCombineProductDiscountBasketBinding discountBasketBinding;

    public ItemCombineProductBasketDiscountBinding basketDiscountBinding;

    /**
     * Set only for the default layout, which ProductListAdapter uses for any view type it does not
     * match explicitly.
     */
    public ProductImageBinding favoriteBinding;

    /**
     * The overload Java resolves from the argument's static type decides which field is filled, so
     * the caller's cast after DataBindingUtil.inflate selects the field.
     */
    public ProductBindingViewHolder(@NonNull ProductListAdapter productListAdapter, @NonNull ProductImageBinding productImageBinding) {
        super(productImageBinding.getRoot());
        adapter = productListAdapter;
        favoriteBinding = productImageBinding;
    }

    public ProductBindingViewHolder(@NonNull ProductListAdapter productListAdapter, @NonNull ItemCombineFavoriteDiscountBinding combineFavoriteDiscountBinding) {
        super(combineFavoriteDiscountBinding.getRoot());
        adapter = productListAdapter;
        discountBinding = combineFavoriteDiscountBinding;
    }

    public ProductBindingViewHolder(@NonNull ProductListAdapter productListAdapter, @NonNull ItemCombineProductDiscountBasketBinding combineProductDiscountBasketBinding) {
        super(combineProductDiscountBasketBinding.getRoot());
        adapter = productListAdapter;
        discountBasketBinding = combineProductDiscountBasketBinding;
    }

    public ProductBindingViewHolder(@NonNull ProductListAdapter productListAdapter, @NonNull ItemCombineProductBasketDiscountBinding combineProductBasketDiscountBinding) {
        super(combineProductBasketDiscountBinding.getRoot());
        adapter = productListAdapter;
        basketDiscountBinding = combineProductBasketDiscountBinding;
    }

    public ProductBindingViewHolder(@NonNull ProductListAdapter productListAdapter, @NonNull ItemCombineProductPercentDiscountBinding combineProductPercentDiscountBinding) {
        super(combineProductPercentDiscountBinding.getRoot());
        adapter = productListAdapter;
        percentDiscountBinding = combineProductPercentDiscountBinding;
    }
}
