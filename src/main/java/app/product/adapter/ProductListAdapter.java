/*
 * Shows a list of Product items in a RecyclerView, choosing one of five data-binding layouts from
 * each product's own item view type. onCreateViewHolder inflates the layout for that type and
 * wraps it in ProductBindingViewHolder. onBindViewHolder sets the product, selection callback and
 * indicator flag on the matching binding, then calls bindProduct. bindProduct wires the basket
 * button, dims out-of-stock images, sets the button state and favorite icon, and attaches the card
 * click. Rows share state kept on the adapter: the last bound basket button, the highlighted
 * position, a basketAdded flag and a timer restarted when a product's freshly added option is
 * bound.
 */
package app.product.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.SelectAllClickListener;
import app.adapter.TimedActionTimer;
import app.callbacks.IntPairCallback;
import app.callbacks.ProductCallback;
import app.callbacks.ProductSelectionCallback;
import app.common.AppUtils;
import config.ConfigHelper;
import app.databinding.ItemCombineFavoriteDiscountBinding;
import app.databinding.ItemCombineProductBasketDiscountBinding;
import app.databinding.ItemCombineProductDiscountBasketBinding;
import app.databinding.ItemCombineProductPercentDiscountBinding;
import app.databinding.ProductImageBinding;
import app.productdetail.FavoriteProductNavigator;
import app.productdetail.ProductDetailListener;
import tracking.AdjustTracker;

import com.google.android.material.snackbar.SharedClickListener;
import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.model.product.ProductItemViewType;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import java.util.List;

import ro.belrator.global.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProductListAdapter extends RecyclerView.Adapter<ProductBindingViewHolder>{

    public final List<Product> productList;
    public final ProductSelectionCallback clickListener;
    public final IntPairCallback basketListener;
    public final ProductCallback favoriteListener;
    public final Context context;
    /**
     * Set to the adapter position of the row whose addedOptionId matched its optionId during the
     * latest such bind.
     */
    public int highlightedPosition;
    public boolean basketAdded;
    /**
     * Overwritten on every bind, so it holds the button of the most recently bound row, not
     * necessarily of any particular product.
     */
    public AppCompatButton basketButton;

    /**
     * Built with this adapter and 5, and cancelled and restarted in bindProduct each time a
     * just-added product is bound.
     */
    public final TimedActionTimer basketTimer;

    public ProductListAdapter(@NonNull List<Product> product, @NonNull FavoriteProductNavigator clickListener, @NonNull ProductDetailListener basketListener, @NonNull ProductDetailListener favoriteListener, @NonNull FragmentContextWrapper context) {
        super();
        this.productList = product;
        this.clickListener = clickListener;
        this.basketListener = basketListener;
        this.favoriteListener = favoriteListener;
        this.context = context;
        // RecyclerView only accepts this before any observer is registered, so it must stay in the
        // constructor, before the adapter is attached; ids come from getItemId.
        setHasStableIds(true);

        GetConfigEntity configEntity = ConfigHelper.getConfig(context);

        if (configEntity != null) {
            Boolean mCommentActive = configEntity.getCommentActive();
            if (mCommentActive != null) {
                mCommentActive.booleanValue();
            }
        }

        basketTimer = new TimedActionTimer(this, 5);
    }

    @Override
    public int getItemViewType(int position) {
        // The product decides its own layout; a type not matched in onCreateViewHolder falls back
        // to the plain favorite layout.
        return productList.get(position).getItemViewType();
    }

    @NonNull @Override public ProductBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        ProductBindingViewHolder holder;
        LayoutInflater
                layoutInflater = LayoutInflater.from(parent.getContext());

        // Each branch casts the inflated binding so the matching ProductBindingViewHolder overload
        // fills the right field; the cast must agree with the layout resource or it throws
        // ClassCastException.
        if (viewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_PERCENT_DISCOUNT_WITH_BASKET_DISCOUNT.getType()) {
            holder = new ProductBindingViewHolder(this, (ItemCombineProductPercentDiscountBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_combine_product_percent_discount,parent,false));
        } else if (viewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT_WITH_BASKET_DISCOUNT.getType()) {
            holder = new ProductBindingViewHolder(this,(ItemCombineProductDiscountBasketBinding)DataBindingUtil.inflate(layoutInflater, R.layout.item_combine_product_discount,parent,false));
        } else if (viewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_BASKET_DISCOUNT.getType()) {
            holder = new ProductBindingViewHolder(this,(ItemCombineProductBasketDiscountBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_combine_product_with_discount,parent,false));
        } else if (viewType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT.getType()) {
            holder = new ProductBindingViewHolder(this,(ItemCombineFavoriteDiscountBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_combine_favorite_discount,parent,false));
        } else {
            // Default branch, used for CELL types not listed above and for any other value.
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_combine_favorite, parent, false);
            holder = new ProductBindingViewHolder(this,(ProductImageBinding) binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductBindingViewHolder holder, int position) {
        Product currentProduct = productList. get(position);

        // The holder's view type is the one it was created with, so the binding field read in each
        // branch is the one that constructor filled; the null checks only skip binding if they
        // disagree.
        int currentType = holder.getItemViewType();

        // Data-binding variable ids: 16 = product, 8 = selection callback, 42 = indicator visibility
        if (currentType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_PERCENT_DISCOUNT_WITH_BASKET_DISCOUNT.getType()) {
            ItemCombineProductPercentDiscountBinding binding = holder.percentDiscountBinding;

            if (binding != null) {
                binding.setVariable(16, currentProduct);
                binding.setVariable(8, holder.adapter.clickListener);
                binding.setVariable(42, currentProduct.isShowIndicator());

                // Passes the holder's current adapter position, which can differ from the bind
                // argument and is NO_POSITION while the row is not yet laid out.
                bindProduct(holder.adapter, currentProduct, holder.getAdapterPosition(), binding.basketFromFavorite, binding.productViewPager, binding.cardViewProductIcon, binding.cardViewProduct);

            }
        } else if (currentType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT_WITH_BASKET_DISCOUNT.getType()) {
            ItemCombineProductDiscountBasketBinding binding = holder.discountBasketBinding;

            if (binding != null) {
                binding.setVariable(16, currentProduct);
                binding.setVariable(8, holder.adapter.clickListener);
                binding.setVariable(42, currentProduct.isShowIndicator());

                bindProduct(holder.adapter, currentProduct, holder.getAdapterPosition(), binding.basketFromFavorite, binding.imagePager, binding.cardViewProductIcon, binding.cardViewProduct);

            }
        } else if (currentType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_BASKET_DISCOUNT.getType()) {
            ItemCombineProductBasketDiscountBinding binding = holder.basketDiscountBinding;

            if (binding != null) {
                binding.setVariable(16, currentProduct);
                binding.setVariable(8, holder.adapter.clickListener);
                binding.setVariable(42, currentProduct.isShowIndicator());

                bindProduct(holder.adapter, currentProduct, holder.getAdapterPosition(), binding.basketFromFavorite, binding.imagesPager, binding.cardViewProductIcon, binding.cardViewProduct);
            }
        } else if (currentType == ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT.getType()) {
            ItemCombineFavoriteDiscountBinding binding = holder.discountBinding;

            if (binding != null) {
                binding.setVariable(16, currentProduct);
                binding.setVariable(8, holder.adapter.clickListener);
                binding.setVariable(42, currentProduct.isShowIndicator());

                bindProduct(holder.adapter, currentProduct, holder.getAdapterPosition(), binding.basketFromFavorite, binding.productDetailViewPager, binding.cardViewProductIcon, binding.cardViewProduct);

            }
        } else {
            ProductImageBinding binding = holder.favoriteBinding;

            if (binding != null) {
                binding.setVariable(16, currentProduct);
                binding.setVariable(8, holder.adapter.clickListener);
                binding.setVariable(42, currentProduct.isShowIndicator());

                // The default layout names its views differently, but they play the same roles:
                // basket button, image pager, favorite icon and card.
                bindProduct(holder.adapter, currentProduct, holder.getAdapterPosition(), binding.actionButton, binding.viewPager, binding.imageView, binding.cardView);

            }
        }
    }

    @Override public int getItemCount() {
        return productList.size();
    }

    /**
     * Integer.hashCode equals the int value, so optionId 123 gives id 123; products with a null
     * optionId all share id 0, and equal option ids share an id.
     */
    @Override
    public long getItemId(int position) {
        Integer optionId = productList.get(position).getOptionId();
        return (optionId != null) ? optionId.hashCode() : 0;
    }

    /**
     * Static helper that receives the adapter explicitly and applies settings in order, so later
     * button states override earlier ones for the same row.
     */
    public static void bindProduct(ProductListAdapter adapter, Product currentProduct, int position, BaseAppCompatButton basketButton, ViewPager2 viewPager2, AppCompatImageView cardViewProductIcon, CardView cardView) {
        adapter.basketButton = basketButton;

        if (adapter.basketButton != null) {
            // The shared-button field is replaced before the listener is set, so this listener is
            // tied to the product of the row being bound now.
            adapter.basketButton.setOnClickListener(new SharedClickListener(7, adapter, currentProduct));
        }

        if (basketButton != null) {
            basketButton.setVisibility(View.VISIBLE);
        }

        // Anything but Boolean.TRUE, including null, counts as out of stock, giving the image
        // pager 0.3 alpha and button state 3.
        if (!Intrinsics.areEqual(currentProduct.getStockAvailable(), Boolean.TRUE)) {
            if (viewPager2 != null) {
                viewPager2.setAlpha(0.3f);
            }
        } else if (viewPager2 != null) {
            viewPager2.setAlpha(1.0f);
        }

        if (!Intrinsics.areEqual(currentProduct.getStockAvailable(), Boolean.TRUE)) {
            adapter.setButtonState(basketButton, 3);
        } else {
            Intrinsics.checkNotNullParameter(adapter.context, "context");
            // In stock, the stored IS_BASKET preference picks state 5 or 6, and it defaults to
            // true, so state 5, when the key is absent.
            boolean isBasket = adapter.context.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("IS_BASKET", true);
            if (isBasket) {
                adapter.setButtonState(basketButton, 5);
            } else {
                adapter.setButtonState(basketButton, 6);
            }
        }

        // A just-added product overrides the stock-based state with state 1. Resetting
        // addedOptionId to 0 keeps later rebinds from triggering again: with optionId 42 and
        // addedOptionId 42, the first bind shows state 1 and restarts the timer, and the next bind
        // compares 0 with 42 and falls back to the stock state.
        if (currentProduct.getOptionId() != null && Intrinsics.areEqual(currentProduct.getAddedOptionId(), currentProduct.getOptionId())) {
            adapter.setButtonState(basketButton, 1);

            adapter.basketAdded = true;
            CountDownTimer timer = adapter.basketTimer;
            // Cancelling first drops any pending ticks of an earlier run, so the countdown starts
            // over from its full length.
            timer.cancel();
            timer.start();

            adapter.highlightedPosition = position;
            currentProduct.setAddedOptionId(Integer.valueOf(0));
        }

        if (cardViewProductIcon != null) {
            Context context = cardViewProductIcon.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "cardViewProductIcon.context");

            Integer optionId = currentProduct.getOptionId();

            // The favorite icon is filled when the product's optionId is among the favorite ids
            // stored in config, and empty otherwise.
            cardViewProductIcon.setBackgroundResource(CollectionsKt.contains(ConfigHelper.getFavoriteIds(context), optionId) ? R.drawable.list_fav_icon_full :  R.drawable.list_fav_icon);
        }

        if (cardView != null) {
            cardView.setOnClickListener( new SelectAllClickListener(cardViewProductIcon, currentProduct, 4, adapter));
        }
    }

    /**
     * Maps an operation code to text, background, text color and clickability through
     * AdjustTracker; a null button makes it a no-op. bindProduct uses codes 1, 3, 5 and 6.
     */
    public void setButtonState(AppCompatButton button, int operation) {
        if (button != null) {
            Context context = button.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            button.setText(AppUtils.getLocalizedStringFromContext(context, AdjustTracker.getButtonTextRes(operation)));
            button.setBackgroundResource(AdjustTracker.getButtonBackgroundRes(operation));
            button.setTextColor(ContextCompat.getColor(button.getContext(), AdjustTracker.getButtonTextColorRes(operation)));
            button.setClickable(AdjustTracker.isButtonClickable(operation));
        }
    }
}
