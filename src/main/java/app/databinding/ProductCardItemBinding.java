/*
 * Binds a product card item, declaring twelve final view references and three data variables, all
 * of them public. The constructor hands the binding component and root view to ViewDataBinding
 * with a local field count of 0, so no observer slots are reserved, and then copies each view
 * argument into its field. The product and showIndicator setters are abstract and must be supplied
 * by a concrete subclass. selectionCallback gets no setter here and stays null until a caller
 * assigns the field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding4: its views with ids and its variables.
 */
public abstract class ProductCardItemBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewBold titleText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold priceText;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductImage;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final android.widget.LinearLayout ratingLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular discountedPriceText;
    public final androidx.viewpager2.widget.ViewPager2 imagePager;
    public final com.belrator.android.base.view.textview.BaseTextViewBoldWithLine discountDescriptionText;
    public final android.widget.LinearLayout optionColorLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsRecycler;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsRecycler;

    /**
     * Null until assigned; no abstract setter is declared for it in this class.
     */
    public app.callbacks.ProductSelectionCallback selectionCallback;
    public com.belrator.android.network.model.product.Product product;
    /**
     * Boxed, so it can hold null; reading it as a plain boolean before it has been set throws
     * NullPointerException.
     */
    public Boolean showIndicator;

    /**
     * Positional parameters of the same type, such as the two RecyclerViews or the two
     * LinearLayouts, can be swapped without a compile error, which would bind each view to the
     * other's field.
     */
    public ProductCardItemBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold titleText, com.belrator.android.base.view.textview.BaseTextViewSemiBold priceText, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductImage, me.relex.circleindicator.CircleIndicator3 indicator, android.widget.LinearLayout ratingLayout, com.belrator.android.base.view.textview.BaseTextViewRegular discountedPriceText, androidx.viewpager2.widget.ViewPager2 imagePager, com.belrator.android.base.view.textview.BaseTextViewBoldWithLine discountDescriptionText, android.widget.LinearLayout optionColorLayout, androidx.recyclerview.widget.RecyclerView topTagsRecycler, androidx.recyclerview.widget.RecyclerView bottomTagsRecycler) {
        // The local field count of 0 leaves ViewDataBinding with no slots for observable
        // variables.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.priceText = priceText;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.indicator = indicator;
        this.ratingLayout = ratingLayout;
        this.discountedPriceText = discountedPriceText;
        this.imagePager = imagePager;
        this.discountDescriptionText = discountDescriptionText;
        this.optionColorLayout = optionColorLayout;
        this.topTagsRecycler = topTagsRecycler;
        this.bottomTagsRecycler = bottomTagsRecycler;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setShowIndicator(Boolean showIndicator);
}
