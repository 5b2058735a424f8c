/*
 * Declares the views of a product card, including an image pager, indicator, title, price, rating
 * stars layout and top and bottom tag lists. It also holds variables for the product, indicator
 * visibility and a selection callback. Views are fixed in the constructor, and the product and
 * indicator values are set through abstract setters that subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding13: its views with ids and its variables.
 */
public abstract class ProductBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final android.widget.LinearLayout optionColorLayout;
    public final com.zhpan.indicator.IndicatorView indicatorView;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular titleText;
    /** The product image pager; the binding names it basketButton. */
    public final androidx.viewpager2.widget.ViewPager2 basketButton;
    public final com.belrator.android.base.view.textview.BaseTextViewBold priceText;
    public final android.widget.LinearLayout ratingStarsLayout;
    /**
     * Two RecyclerViews of the same type, for top and bottom tags; their argument order decides
     * which is which.
     */
    public final androidx.recyclerview.widget.RecyclerView topTagsView;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsView;

    /**
     * The product and indicator values have abstract setters below, but the selection callback has
     * none here and is assigned as a plain public field.
     */
    public com.belrator.android.network.model.product.Product product;
    /**
     * A boxed Boolean, so besides true or false it may also be null.
     */
    public Boolean indicatorVisible;
    public app.callbacks.ProductSelectionCallback selectionCallback;

    public ProductBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, android.widget.LinearLayout optionColorLayout, com.zhpan.indicator.IndicatorView indicatorView, com.belrator.android.base.view.textview.BaseTextViewRegular titleText, androidx.viewpager2.widget.ViewPager2 basketButton, com.belrator.android.base.view.textview.BaseTextViewBold priceText, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView topTagsView, androidx.recyclerview.widget.RecyclerView bottomTagsView) {
        // No local observable slots are reserved.
        super(bindingComponent, root, 0);
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.optionColorLayout = optionColorLayout;
        this.indicatorView = indicatorView;
        this.titleText = titleText;
        this.basketButton = basketButton;
        this.priceText = priceText;
        this.ratingStarsLayout = ratingStarsLayout;
        this.topTagsView = topTagsView;
        this.bottomTagsView = bottomTagsView;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    /**
     * Takes the boxed Boolean, so a caller may pass null; how null is treated is left to the
     * implementation.
     */
    public abstract void setIndicatorVisible(Boolean indicatorVisible);
}
