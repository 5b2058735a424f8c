/*
 * Holds the views and variables of one product-item layout for Android data binding. A subclass
 * maps the layout and passes each view to the constructor, which stores it in a public final
 * field. The subclass also implements the two abstract setters that fill the variables. The view
 * references stay fixed for the binding's life, while product, actionHandler and indicatorVisible
 * are plain mutable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductItemBinding6: its views with ids and its variables.
 */
public abstract class AbstractProductItemBinding2 extends ViewDataBinding {
    /**
     * View fields are public and final, so callers reach the layout's views directly. Each is
     * assigned once in the constructor and is null only if the subclass passed null for it.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold priceText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold productNameText;
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular discountedPriceText;
    public final androidx.viewpager2.widget.ViewPager2 productImagesPager;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular discountDescriptionText;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsLayout;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsLayout;

    /**
     * Bound variables, unlike the view fields, are mutable and hold null until something assigns
     * them.
     */
    public com.belrator.android.network.model.product.Product product;
    public app.callbacks.ProductSelectionCallback actionHandler;
    /**
     * Boxed Boolean rather than boolean, so it can also be null before a value is set.
     */
    public Boolean indicatorVisible;

    /**
     * Arguments are matched to fields by position, so a subclass must pass views in exactly this
     * order. Two parameters are RecyclerView (top and bottom tags) and two are
     * BaseTextViewRegular, so swapping either pair still compiles but binds the wrong view.
     */
    public AbstractProductItemBinding2(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold priceText, com.belrator.android.base.view.textview.BaseTextViewSemiBold productNameText, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, me.relex.circleindicator.CircleIndicator3 indicator, com.belrator.android.base.view.textview.BaseTextViewRegular discountedPriceText, androidx.viewpager2.widget.ViewPager2 productImagesPager, com.belrator.android.base.view.textview.BaseTextViewRegular discountDescriptionText, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView topTagsLayout, androidx.recyclerview.widget.RecyclerView bottomTagsLayout) {
        // The third argument is the number of observable local fields ViewDataBinding tracks for
        // this binding; here it registers none.
        super(bindingComponent, root, 0);
        this.priceText = priceText;
        this.productNameText = productNameText;
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.indicator = indicator;
        this.discountedPriceText = discountedPriceText;
        this.productImagesPager = productImagesPager;
        this.discountDescriptionText = discountDescriptionText;
        this.ratingStarsLayout = ratingStarsLayout;
        this.topTagsLayout = topTagsLayout;
        this.bottomTagsLayout = bottomTagsLayout;
    }

    /**
     * Left to the subclass, which decides how a new product reaches the views.
     */
    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    /**
     * Takes a boxed Boolean, so null is a value the implementation can receive.
     */
    public abstract void setIndicatorVisible(Boolean indicatorVisible);
}
