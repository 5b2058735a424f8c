/*
 * Stores thirteen views of a discounted product card as final fields, plus three public variables:
 * product, productActionHandler and indicatorVisible. The constructor takes the views in the order
 * they are declared and assigns each one once. The variables are not constructor parameters and
 * stay null until written directly, because this class declares no setters. The field types and
 * their order match ItemCombineProductBasketDiscountBinding, only under different names.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a product card with a discounted price (item_combine_product_discount), bound by ProductCardBinding.
 */
public abstract class ItemCombineProductDiscountBasketBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewBold discountDescriptionText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold discountedPriceText;
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular titleText;
    public final androidx.viewpager2.widget.ViewPager2 imagePager;
    /**
     * oldPriceText and priceText share the AppCompatTextView type and are next to each other in
     * the constructor. Swapping the two arguments would still compile, but it would bind the two
     * prices to the wrong fields.
     */
    public final androidx.appcompat.widget.AppCompatTextView oldPriceText;
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    public final android.widget.LinearLayout ratingStarsLayout;
    /**
     * topTagsList and bottomTagsList are both RecyclerView. Only their argument order decides
     * which field is the top list and which is the bottom list.
     */
    public final androidx.recyclerview.widget.RecyclerView topTagsList;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsList;
    public com.belrator.android.network.model.product.Product product;
    public app.callbacks.ProductSelectionCallback productActionHandler;
    /**
     * This is a boxed Boolean that starts null. Code that unboxes it must check for null first.
     */
    public Boolean indicatorVisible;

    public ItemCombineProductDiscountBasketBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold discountDescriptionText, com.belrator.android.base.view.textview.BaseTextViewSemiBold discountedPriceText, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, me.relex.circleindicator.CircleIndicator3 indicator, com.belrator.android.base.view.textview.BaseTextViewRegular titleText, androidx.viewpager2.widget.ViewPager2 imagePager, androidx.appcompat.widget.AppCompatTextView oldPriceText, androidx.appcompat.widget.AppCompatTextView priceText, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView topTagsList, androidx.recyclerview.widget.RecyclerView bottomTagsList) {
        // A local field count of 0 means no observable is tracked. Writing the public variables
        // does not queue a rebind on its own.
        super(bindingComponent, root, 0);
        this.discountDescriptionText = discountDescriptionText;
        this.discountedPriceText = discountedPriceText;
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.indicator = indicator;
        this.titleText = titleText;
        this.imagePager = imagePager;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.ratingStarsLayout = ratingStarsLayout;
        this.topTagsList = topTagsList;
        this.bottomTagsList = bottomTagsList;
    }
}
