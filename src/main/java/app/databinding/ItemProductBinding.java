/*
 * Keeps final references to the views of the item_product layout and three public variables: a
 * selection callback, a Product and an indicator flag. The views are assigned once in the
 * constructor. The product and flag are meant to arrive through the two abstract setters, whose
 * bodies a subclass supplies. The callback has no setter and is written directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding12 (layout item_product): its views with ids and its
 * variables.
 */
public abstract class ItemProductBinding extends ViewDataBinding {
    /**
     * View fields are final and filled only by the constructor, in the same order as its
     * parameters.
     */
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductImage;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final android.widget.LinearLayout optionColorLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular titleText;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final com.belrator.android.base.view.textview.BaseTextViewBold priceText;
    public final android.widget.LinearLayout ratingLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsList;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsList;

    /**
     * No setter is declared for this callback, so code that needs it set must assign the field
     * directly.
     */
    public app.callbacks.ProductSelectionCallback callback;
    public com.belrator.android.network.model.product.Product mProduct;
    /**
     * Boxed Boolean, so null is possible and differs from false.
     */
    public java.lang.Boolean mShowIndicator;

    /**
     * optionColorLayout and ratingLayout are both LinearLayout, as are the two RecyclerView lists,
     * so a swapped argument compiles silently and binds the wrong view.
     */
    public ItemProductBinding(Object bindingComponent, View root, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductImage, me.relex.circleindicator.CircleIndicator3 indicator, android.widget.LinearLayout optionColorLayout, com.belrator.android.base.view.textview.BaseTextViewRegular titleText, androidx.viewpager2.widget.ViewPager2 viewPager, com.belrator.android.base.view.textview.BaseTextViewBold priceText, android.widget.LinearLayout ratingLayout, androidx.recyclerview.widget.RecyclerView topTagsList, androidx.recyclerview.widget.RecyclerView bottomTagsList) {
        // A local field count of 0 tells the base class to watch no observable values for this
        // layout.
        super(bindingComponent, root, 0);
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.indicator = indicator;
        this.optionColorLayout = optionColorLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.priceText = priceText;
        this.ratingLayout = ratingLayout;
        this.topTagsList = topTagsList;
        this.bottomTagsList = bottomTagsList;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    /**
     * Accepts a boxed Boolean, so null reaches the subclass unchanged.
     */
    public abstract void setShowIndicator(java.lang.Boolean showIndicator);
}
