/*
 * Feeds a RecyclerView of product cards drawn in five layouts, each chosen by the product's own
 * item view type. getItemViewType reports that type. onCreateViewHolder inflates the matching
 * data-binding layout into a ProductViewHolder2. onBindViewHolder takes the one binding the holder
 * filled, sets the product, the selection callback and a TRUE flag on it, then passes its
 * favorite, color-count and action views to bindProductViews. The products list is stored as given
 * and read by every override, so any change to it has to be followed by the usual adapter
 * notifications. Item ids come from option ids because stable ids are turned on.
 */
package app.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectAllClickListener;
import app.callbacks.ProductCallback;
import app.callbacks.ProductSelectionCallback;
import app.combine.FragmentCallbacks;
import app.combine.ProductSelectListener;
import config.ConfigHelper;
import app.databinding.ItemProductWithBasketDiscountV2Binding;
import app.databinding.ItemProductWithDiscountV2Binding;
import app.databinding.ItemProductWithDiscountWithBasketDiscountV2Binding;
import app.databinding.ItemProductWithPercentDiscountWithBasketDiscountV2Binding;
import app.databinding.ItemProductV2Binding;
import di.AppComponentHolder;
import app.productlist.background.ProductListFragmentHolder;
import util.ViewUtils;

import com.google.android.material.snackbar.SharedClickListener;
import com.belrator.android.LcwApplication;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.model.product.ProductItemViewType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class ProductAdapter2 extends RecyclerView.Adapter {

    public ProductCallback cellListener;
    /**
     * Selection callback that every bind puts into binding slot 8. onBindViewHolder throws
     * UninitializedPropertyAccessException when it is null, so the listener passed to the
     * constructor must not be null.
     */
    public final ProductSelectionCallback iProduct;
    public ProductListFragmentHolder analyticsTracker;
    /**
     * Backing list indexed by adapter position. Every entry is cast to Product, so the list must
     * hold nothing else.
     */
    public final ArrayList products;

    /**
     * Only productList is null-checked; the other three arguments are stored as given. Stable ids
     * are turned on here, before anything is bound, so RecyclerView keys items by getItemId from
     * the start.
     */
    public ProductAdapter2(ArrayList productList, ProductSelectListener productSelectListener, FragmentCallbacks fragmentCallbacks, ProductListFragmentHolder analyticsTracker) {
        Intrinsics.checkNotNullParameter(productList, "productList");
        this.products = productList;
        setHasStableIds(true);
        this.iProduct = productSelectListener;
        this.cellListener = fragmentCallbacks;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Used when the color-count row is kept, because one product of the pair shows it or because
     * the product has no partner. A product that shows it gets VISIBLE. Otherwise it gets GONE
     * if rating stars are present, or else INVISIBLE, which still takes up its space.
     */
    public final int getVisibilityFor(Product product) {
        return product.optionColorCountVisibility() ? View.VISIBLE : product.hasRatingStars() ? View.GONE : View.INVISIBLE;
    }

    /**
     * Shared by all five layouts. When the FAVORITEACTIVE feature is present it wires the favorite
     * toggle; otherwise it hides the favorite card. It then always sets the action icon's click
     * listener and finally decides the color-count row. Each view argument may be null and is then
     * skipped. i is the adapter position, used only to find the product's partner in products.
     */
    public static final void bindProductViews(ProductAdapter2 productAdapter2, Product product, int i, AppCompatImageView favoriteIcon, CardView favoriteCard, LinearLayout colorCountLayout, AppCompatImageView actionIcon) {
        LcwApplication application = LcwApplication.instance;
        if (ViewUtils.contains(AppComponentHolder.getInstance().getFeatures(), "FAVORITEACTIVE")) {
            if (favoriteIcon != null) {
                Context context = favoriteIcon.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "cardViewProductImage.context");
                // The icon's background comes from whether the product's option id is among the
                // favorite ids read from config for the icon's context, so each rebind redraws the
                // current favorite state.
                favoriteIcon.setBackgroundResource(CollectionsKt.contains(ConfigHelper.getFavoriteIds(context), product.getOptionId()) ? R.drawable.selected_fav_icon_v2 : R.drawable.unselected_fav_icon_v2);
            }
            if (favoriteCard != null) {
                favoriteCard.setOnClickListener(new SelectAllClickListener(favoriteIcon, product, 6, productAdapter2));
            }
        } else if (favoriteCard != null) {
            // With the feature off, the whole favorite card is set to GONE, so it takes no space
            // in the cell.
            favoriteCard.setVisibility(View.GONE);
        }
        if (actionIcon != null) {
            actionIcon.setOnClickListener(new SharedClickListener(8, productAdapter2, product));
        }
        // The color-count row is hidden only when neither product sharing the grid row shows it
        ArrayList productList = productAdapter2.products;
        // Example: at position 3 the partner is 2. If neither product shows a color count, both
        // rows go GONE. Otherwise each cell gets getVisibilityFor of its own product.
        if (i % 2 == 1) {
            int previousPosition = i - 1;
            if (previousPosition >= 0) {
                Object previousProduct = productList.get(previousPosition);
                Intrinsics.checkNotNullExpressionValue(previousProduct, "productList[previousPosition]");
                // If either partner shows the count, the row stays in the layout for both cells
                // and each follows getVisibilityFor. For example, if position 2 shows a count and
                // position 3 does not but has rating stars, 2 gets VISIBLE and 3 gets GONE.
                if (((Product) previousProduct).optionColorCountVisibility() || product.optionColorCountVisibility()) {
                    if (colorCountLayout != null) {
                        colorCountLayout.setVisibility(productAdapter2.getVisibilityFor(product));
                    }
                } else if (colorCountLayout != null) {
                    colorCountLayout.setVisibility(View.GONE);
                }
            } else if (colorCountLayout != null) {
                colorCountLayout.setVisibility(productAdapter2.getVisibilityFor(product));
            }
        } else {
            int nextPosition = i + 1;
            // An even position with no item after it is an unpaired last cell, such as position 4
            // in a list of 5. It follows its own product's rule alone.
            if (nextPosition >= productList.size()) {
                if (colorCountLayout != null) {
                    colorCountLayout.setVisibility(productAdapter2.getVisibilityFor(product));
                }
            } else {
                Object nextProduct = productList.get(nextPosition);
                Intrinsics.checkNotNullExpressionValue(nextProduct, "productList[nextPosition]");
                // Both products lack a color count here, so this cell and its partner each hide
                // the row, and the two cards stay the same height.
                if (!((Product) nextProduct).optionColorCountVisibility() && !product.optionColorCountVisibility()) {
                    if (colorCountLayout != null) {
                        colorCountLayout.setVisibility(View.GONE);
                    }
                } else if (colorCountLayout != null) {
                    colorCountLayout.setVisibility(productAdapter2.getVisibilityFor(product));
                }
            }
        }
    }



    /**
     * Dispatches on the holder's view type, which equals the type it was created with, so the
     * branch taken reads the binding field that the matching constructor filled. All five branches
     * do the same steps; only the binding class differs. The pairing in bindProductViews uses
     * holder.getAdapterPosition(), while the product itself is read at position i.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProductViewHolder2 holder = (ProductViewHolder2) viewHolder;

        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.products.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "productList[position]");
        Product product = (Product) item;
        int itemViewType = holder.getItemViewType();
        // The types are compared in the same order as in onCreateViewHolder, so each type reaches
        // the binding that was inflated for it.
        int type = ProductItemViewType.CELL_TYPE_PRODUCT_WITH_PERCENT_DISCOUNT_WITH_BASKET_DISCOUNT.getType();
        ProductAdapter2 productAdapter2 = holder.adapter;
        if (itemViewType == type) {
            ItemProductWithPercentDiscountWithBasketDiscountV2Binding itemProductWithPercentDiscountWithBasketDiscountV2Binding = holder.percentDiscountBasketBinding;
            // If the holder has no binding of this class, the cell is left as it was and nothing
            // is set.
            if (itemProductWithPercentDiscountWithBasketDiscountV2Binding != null) {
                // Slot 16 takes the product, slot 8 the selection callback and slot 42
                // Boolean.TRUE. The other four branches use the same three slots.
                itemProductWithPercentDiscountWithBasketDiscountV2Binding.setVariable(16, product);
                ProductSelectionCallback productSelectionCallback = productAdapter2.iProduct;
                // iProduct is final and set once in the constructor, so this check fails only when
                // a null listener was passed in.
                if (productSelectionCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iProduct");
                    throw null;
                }
                itemProductWithPercentDiscountWithBasketDiscountV2Binding.setVariable(8, productSelectionCallback);
                itemProductWithPercentDiscountWithBasketDiscountV2Binding.setVariable(42, Boolean.TRUE);
                // Every layout has the same four views: cardViewProductImage, cardViewProduct,
                // optionColorLayout and quick_look_icon. They fill the favorite icon, favorite
                // card, color-count row and action icon parameters, in that order.
                bindProductViews(productAdapter2, product, holder.getAdapterPosition(), itemProductWithPercentDiscountWithBasketDiscountV2Binding.cardViewProductImage, itemProductWithPercentDiscountWithBasketDiscountV2Binding.cardViewProduct, itemProductWithPercentDiscountWithBasketDiscountV2Binding.optionColorLayout, itemProductWithPercentDiscountWithBasketDiscountV2Binding.quick_look_icon);
            }
        } else if (itemViewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT_WITH_BASKET_DISCOUNT.getType()) {
            ItemProductWithDiscountWithBasketDiscountV2Binding itemProductWithDiscountWithBasketDiscountV2
                    = holder.discountBasketBinding;
            if (itemProductWithDiscountWithBasketDiscountV2 != null) {
                itemProductWithDiscountWithBasketDiscountV2.setVariable(16, product);
                ProductSelectionCallback productSelectionCallback = productAdapter2.iProduct;
                if (productSelectionCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iProduct");
                    throw null;
                }
                itemProductWithDiscountWithBasketDiscountV2.setVariable(8, productSelectionCallback);
                itemProductWithDiscountWithBasketDiscountV2.setVariable(42, Boolean.TRUE);
                bindProductViews(productAdapter2, product, holder.getAdapterPosition(), itemProductWithDiscountWithBasketDiscountV2.cardViewProductImage, itemProductWithDiscountWithBasketDiscountV2.cardViewProduct, itemProductWithDiscountWithBasketDiscountV2.optionColorLayout, itemProductWithDiscountWithBasketDiscountV2.quick_look_icon);
            }
        } else if (itemViewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_BASKET_DISCOUNT.getType()) {
            ItemProductWithBasketDiscountV2Binding itemProductWithBasketDiscountV2Binding = holder.basketDiscountBinding;
            if (itemProductWithBasketDiscountV2Binding != null) {
                itemProductWithBasketDiscountV2Binding.setVariable(16, product);
                ProductSelectionCallback productSelectionCallback = productAdapter2.iProduct;
                if (productSelectionCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iProduct");
                    throw null;
                }
                itemProductWithBasketDiscountV2Binding.setVariable(8, productSelectionCallback);
                itemProductWithBasketDiscountV2Binding.setVariable(42, Boolean.TRUE);
                bindProductViews(productAdapter2, product, holder.getAdapterPosition(), itemProductWithBasketDiscountV2Binding.cardViewProductImage, itemProductWithBasketDiscountV2Binding.cardViewProduct, itemProductWithBasketDiscountV2Binding.optionColorLayout, itemProductWithBasketDiscountV2Binding.quick_look_icon);
            }
        } else if (itemViewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT.getType()) {
            ItemProductWithDiscountV2Binding itemProductWithDiscountV2Binding = holder.discountBinding;
            if (itemProductWithDiscountV2Binding != null) {
                itemProductWithDiscountV2Binding.setVariable(16, product);
                ProductSelectionCallback productSelectionCallback = productAdapter2.iProduct;
                if (productSelectionCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iProduct");
                    throw null;
                }
                itemProductWithDiscountV2Binding.setVariable(8, productSelectionCallback);
                itemProductWithDiscountV2Binding.setVariable(42, Boolean.TRUE);
                bindProductViews(productAdapter2, product, holder.getAdapterPosition(), itemProductWithDiscountV2Binding.cardViewProductImage, itemProductWithDiscountV2Binding.cardViewProduct, itemProductWithDiscountV2Binding.optionColorLayout, itemProductWithDiscountV2Binding.quick_look_icon);
            }
        } else {
            ItemProductV2Binding itemProductV2Binding = holder.productBinding;
            if (itemProductV2Binding != null) {
                itemProductV2Binding.setVariable(16, product);
                ProductSelectionCallback productSelectionCallback = productAdapter2.iProduct;
                if (productSelectionCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iProduct");
                    throw null;
                }
                itemProductV2Binding.setVariable(8, productSelectionCallback);
                itemProductV2Binding.setVariable(42, Boolean.TRUE);
                bindProductViews(productAdapter2, product, holder.getAdapterPosition(), itemProductV2Binding.cardViewProductImage, itemProductV2Binding.cardViewProduct, itemProductV2Binding.optionColorLayout, itemProductV2Binding.quick_look_icon);
            }
        }
    }

    /**
     * Maps a view type to its layout: four typed layouts, and item_product_v2 for every other
     * value. Views are inflated with attachToParent false because RecyclerView attaches item views
     * itself. Each branch calls the ProductViewHolder2 overload for its binding class, and that
     * overload decides which binding field the holder fills.
     */
    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        ProductViewHolder2 viewHolder;
        if (i == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_PERCENT_DISCOUNT_WITH_BASKET_DISCOUNT.getType()) {
            final ViewDataBinding binding = DataBindingUtil.inflate(from
                    , R.layout.item_product_with_percent_discount_with_basket_discount_v2, parent,
                    false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
            // The cast must match the generated binding class of the layout just inflated; a
            // mismatch throws ClassCastException.
            viewHolder = new ProductViewHolder2(this, (ItemProductWithPercentDiscountWithBasketDiscountV2Binding) binding);
        } else if (i == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT_WITH_BASKET_DISCOUNT.getType()) {
            final ViewDataBinding binding = DataBindingUtil.inflate(from
                    , R.layout.item_product_with_discount_with_basket_discount_v2, parent,
                    false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
            viewHolder = new ProductViewHolder2(this, (ItemProductWithDiscountWithBasketDiscountV2Binding) binding);
        } else if (i == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_BASKET_DISCOUNT.getType()) {
            final ViewDataBinding binding = DataBindingUtil.inflate(from,
                    R.layout.item_product_with_basket_discount_v2, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
            viewHolder = new ProductViewHolder2(this, (ItemProductWithBasketDiscountV2Binding) binding);
        } else if (i == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT.getType()) {
            final ViewDataBinding binding = DataBindingUtil.inflate(from
                    , R.layout.item_product_with_discount_v2, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
            viewHolder = new ProductViewHolder2(this, (ItemProductWithDiscountV2Binding) binding);
        } else {
            final ViewDataBinding binding = DataBindingUtil.inflate(from
                    , R.layout.item_product_v2, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo…roduct_v2, parent, false)");
            // The default layout also catches types outside ProductItemViewType's four listed
            // values, so an unexpected type still gets a plain card and never a missing holder.
            viewHolder = new ProductViewHolder2(this, (ItemProductV2Binding) binding);
        }
        return viewHolder;
    }

    /**
     * Counts every product, including an unpaired last one in the two-per-row pairing.
     */
    @Override 
    public final int getItemCount() {
        return this.products.size();
    }

    /**
     * Integer.hashCode returns the value itself, so option id 1234 becomes item id 1234, and a
     * null option id becomes 0. Products with equal option ids, or several with null ids,
     * therefore share one id, while stable ids are meant to be unique per item.
     */
    @Override 
    public final long getItemId(int i) {
        Integer optionId = ((Product) this.products.get(i)).getOptionId();
        return optionId != null ? optionId.hashCode() : 0;
    }

    /**
     * The type comes from each product's data, not its position, so reordering products moves its
     * layout with it.
     */
    @Override 
    public final int getItemViewType(int i) {
        return ((Product) this.products.get(i)).getItemViewType();
    }
}
