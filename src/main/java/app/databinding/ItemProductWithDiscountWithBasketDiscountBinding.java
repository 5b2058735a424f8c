/*
 * Stores the views of a product item layout with old, current and discounted prices, a discount
 * description and a rate count, using a CircleIndicator3 on the image pager. Final view fields are
 * set once by the constructor, in the same order as its parameters. The product and indicator flag
 * reach the subclass through the two abstract setters. The selection callback is typed Object and
 * has no setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding9: its views with ids and its variables.
 */
public abstract class ItemProductWithDiscountWithBasketDiscountBinding extends ViewDataBinding {
    /**
     * oldPriceText and rateCountText are both BaseTextViewBold, so exchanging their constructor
     * arguments compiles and binds each to the other view.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold oldPriceText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold priceText;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductImage;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final android.widget.LinearLayout optionColorLayout;
    /**
     * Despite the name, it has the BaseTextViewRegular type, which is the type passed for it in
     * the seventh constructor position.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewRegular discountedPriceText;
    public final androidx.viewpager2.widget.ViewPager2 productImagePager;
    /**
     * Typed BaseTextViewBoldWithLine, the only view here of that type, so no other argument can
     * land in its slot.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBoldWithLine discountDescriptionText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold rateCountText;
    public final android.widget.LinearLayout ratingLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsRecyclerView;

    public com.belrator.android.network.model.product.Product mProduct;
    /**
     * Declared as Object with no setter, so it is assigned directly and must be cast before any
     * method is called on it.
     */
    public Object mSelectionCallback;
    /**
     * Boxed Boolean, which allows null in addition to true and false.
     */
    public java.lang.Boolean mShowIndicator;

    /**
     * Arguments are assigned in the same sequence as they are listed, and the sequence matches the
     * field declarations.
     */
    public ItemProductWithDiscountWithBasketDiscountBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold oldPriceText, com.belrator.android.base.view.textview.BaseTextViewSemiBold priceText, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductImage, me.relex.circleindicator.CircleIndicator3 indicator, android.widget.LinearLayout optionColorLayout, com.belrator.android.base.view.textview.BaseTextViewRegular discountedPriceText, androidx.viewpager2.widget.ViewPager2 productImagePager, com.belrator.android.base.view.textview.BaseTextViewBoldWithLine discountDescriptionText, com.belrator.android.base.view.textview.BaseTextViewBold rateCountText, android.widget.LinearLayout ratingLayout, androidx.recyclerview.widget.RecyclerView topTagsRecyclerView, androidx.recyclerview.widget.RecyclerView bottomTagsRecyclerView) {
        // The 0 tells the base class to keep no slots for observing values.
        super(bindingComponent, root, 0);
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.indicator = indicator;
        this.optionColorLayout = optionColorLayout;
        this.discountedPriceText = discountedPriceText;
        this.productImagePager = productImagePager;
        this.discountDescriptionText = discountDescriptionText;
        this.rateCountText = rateCountText;
        this.ratingLayout = ratingLayout;
        this.topTagsRecyclerView = topTagsRecyclerView;
        this.bottomTagsRecyclerView = bottomTagsRecyclerView;
    }

    /**
     * Has no body here; how the product is applied to the views is up to the subclass.
     */
    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setShowIndicator(java.lang.Boolean showIndicator);
}
