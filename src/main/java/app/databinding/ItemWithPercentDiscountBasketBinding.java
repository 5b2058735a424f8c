/*
 * Keeps the views of a product item layout with a basket button, several price and text views and
 * a CircleIndicator3 on the image pager, along with a Product, a selection callback and an
 * indicator flag. Each final view field is filled once by the constructor, which takes its
 * arguments in field order. setProduct and setIndicatorVisible are left to a subclass. The
 * callback is assigned directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductItemBinding4: its views with ids and its variables.
 */
public abstract class ItemWithPercentDiscountBasketBinding extends ViewDataBinding {
    /**
     * priceText is BaseTextViewMedium, a different type from discountDescriptionText and
     * discountPriceText, so the compiler catches a swap among those three.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewMedium priceText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold discountDescriptionText;
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular discountPriceText;
    public final androidx.viewpager2.widget.ViewPager2 productImagesPager;
    /**
     * oldPriceText and titleText are both plain BaseTextView, so exchanging their constructor
     * arguments still compiles.
     */
    public final com.belrator.android.base.view.textview.BaseTextView oldPriceText;
    public final com.belrator.android.base.view.textview.BaseTextView titleText;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsRecyclerView;

    public com.belrator.android.network.model.product.Product product;
    /**
     * No setter is declared, so this callback is set by assigning the field.
     */
    public app.callbacks.ProductSelectionCallback callback;
    /**
     * Boxed Boolean, so null is allowed in addition to true and false.
     */
    public Boolean indicatorVisible;

    /**
     * Parameters follow the field declaration order, with the top tag list before the bottom one.
     */
    public ItemWithPercentDiscountBasketBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewMedium priceText, com.belrator.android.base.view.textview.BaseTextViewSemiBold discountDescriptionText, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, me.relex.circleindicator.CircleIndicator3 indicator, com.belrator.android.base.view.textview.BaseTextViewRegular discountPriceText, androidx.viewpager2.widget.ViewPager2 productImagesPager, com.belrator.android.base.view.textview.BaseTextView oldPriceText, com.belrator.android.base.view.textview.BaseTextView titleText, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView topTagsRecyclerView, androidx.recyclerview.widget.RecyclerView bottomTagsRecyclerView) {
        // A local field count of 0 means the base class watches no observable values.
        super(bindingComponent, root, 0);
        this.priceText = priceText;
        this.discountDescriptionText = discountDescriptionText;
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.indicator = indicator;
        this.discountPriceText = discountPriceText;
        this.productImagesPager = productImagesPager;
        this.oldPriceText = oldPriceText;
        this.titleText = titleText;
        this.ratingStarsLayout = ratingStarsLayout;
        this.topTagsRecyclerView = topTagsRecyclerView;
        this.bottomTagsRecyclerView = bottomTagsRecyclerView;
    }

    /**
     * Has no body here; a concrete subclass decides how the product reaches the views.
     */
    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setIndicatorVisible(Boolean indicatorVisible);
}
