/*
 * Stores thirteen views of a product card as final fields, among them two price texts, a
 * discounted price and a discount description. It also holds three binding variables: product,
 * actionHandler and showIndicator. The constructor sets the view fields in the order they are
 * declared. The variables are plain public fields that start null. No setters are declared here,
 * so code writes them directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a product card with a basket discount (item_combine_product_with_discount), bound by ProductCardBindingImpl.
 */
public abstract class ItemCombineProductBasketDiscountBinding extends ViewDataBinding {
    /**
     * The discount description and discounted price come first, both in the field list and in the
     * constructor. They are followed by views whose names also appear on the other product cards,
     * such as basketFromFavorite and cardViewProduct.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold discountDescriptionView;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold discountedPriceView;
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular titleView;
    public final androidx.viewpager2.widget.ViewPager2 imagesPager;
    public final androidx.appcompat.widget.AppCompatTextView oldPriceView;
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsRecycler;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsRecycler;
    /**
     * These three variables come after the views and are not constructor parameters. A new binding
     * therefore has a null product, a null handler and a null indicator flag until code assigns
     * them.
     */
    public com.belrator.android.network.model.product.Product product;
    public app.callbacks.ProductSelectionCallback actionHandler;
    /**
     * This is a boxed Boolean, so null is a third state besides true and false.
     */
    public Boolean showIndicator;

    public ItemCombineProductBasketDiscountBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold discountDescriptionView, com.belrator.android.base.view.textview.BaseTextViewSemiBold discountedPriceView, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, me.relex.circleindicator.CircleIndicator3 indicator, com.belrator.android.base.view.textview.BaseTextViewRegular titleView, androidx.viewpager2.widget.ViewPager2 imagesPager, androidx.appcompat.widget.AppCompatTextView oldPriceView, androidx.appcompat.widget.AppCompatTextView priceView, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView topTagsRecycler, androidx.recyclerview.widget.RecyclerView bottomTagsRecycler) {
        // A local field count of 0 means ViewDataBinding watches no observable objects. Assigning
        // the public variables does not request a rebind on its own.
        super(bindingComponent, root, 0);
        this.discountDescriptionView = discountDescriptionView;
        this.discountedPriceView = discountedPriceView;
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.indicator = indicator;
        this.titleView = titleView;
        this.imagesPager = imagesPager;
        this.oldPriceView = oldPriceView;
        this.priceView = priceView;
        this.ratingStarsLayout = ratingStarsLayout;
        this.topTagsRecycler = topTagsRecycler;
        this.bottomTagsRecycler = bottomTagsRecycler;
    }
}
