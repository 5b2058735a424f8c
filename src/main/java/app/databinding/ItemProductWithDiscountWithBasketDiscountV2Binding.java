/*
 * Holds the views of a product item layout with old, current and discounted prices, a discount
 * description, a title and a quick look image, plus three mutable variables. The constructor fills
 * each final view field once, but it takes optionColorLayout and ratingLayout in the reverse of
 * their declared positions. setIndicatorVisible and setProduct are left to a subclass. The
 * selection callback has no setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding10: its views with ids and its variables.
 */
public abstract class ItemProductWithDiscountWithBasketDiscountV2Binding extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewBold oldPriceText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold priceText;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductImage;
    /**
     * Named indicator but typed com.zhpan IndicatorView, so calls written for CircleIndicator3
     * fields of the same name on other bindings will not compile against it.
     */
    public final com.zhpan.indicator.IndicatorView indicator;
    /**
     * Declared sixth but passed twelfth to the constructor. optionColorLayout is passed sixth
     * instead.
     */
    public final android.widget.LinearLayout ratingLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular discountedPriceText;
    public final androidx.viewpager2.widget.ViewPager2 imagePager;
    /**
     * discountDescriptionText and titleText are both AppCompatTextView, so their order in the
     * constructor must be kept by hand.
     */
    public final androidx.appcompat.widget.AppCompatTextView discountDescriptionText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatImageView quick_look_icon;
    public final android.widget.LinearLayout optionColorLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsRecycler;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsRecycler;

    /**
     * Public and mutable. setProduct is declared, but direct writes are also possible.
     */
    public com.belrator.android.network.model.product.Product product;
    /**
     * Boxed Boolean, so null is a legal third value.
     */
    public Boolean indicatorVisible;
    /**
     * No setter exists for this callback, so it is set by direct assignment.
     */
    public app.callbacks.ProductSelectionCallback selectionCallback;

    /**
     * The LinearLayout parameters run optionColorLayout sixth and ratingLayout twelfth, unlike the
     * field order. A swap compiles and exchanges the two views.
     */
    public ItemProductWithDiscountWithBasketDiscountV2Binding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold oldPriceText, com.belrator.android.base.view.textview.BaseTextViewSemiBold priceText, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductImage, com.zhpan.indicator.IndicatorView indicator, android.widget.LinearLayout optionColorLayout, com.belrator.android.base.view.textview.BaseTextViewRegular discountedPriceText, androidx.viewpager2.widget.ViewPager2 imagePager, androidx.appcompat.widget.AppCompatTextView discountDescriptionText, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatImageView quick_look_icon, android.widget.LinearLayout ratingLayout, androidx.recyclerview.widget.RecyclerView topTagsRecycler, androidx.recyclerview.widget.RecyclerView bottomTagsRecycler) {
        // Registers zero observable local fields with the base class.
        super(bindingComponent, root, 0);
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.indicator = indicator;
        this.ratingLayout = ratingLayout;
        this.discountedPriceText = discountedPriceText;
        this.imagePager = imagePager;
        this.discountDescriptionText = discountDescriptionText;
        this.titleText = titleText;
        this.quick_look_icon = quick_look_icon;
        this.optionColorLayout = optionColorLayout;
        this.topTagsRecycler = topTagsRecycler;
        this.bottomTagsRecycler = bottomTagsRecycler;
    }

    public abstract void setIndicatorVisible(Boolean indicatorVisible);

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);
}
