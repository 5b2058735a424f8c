/*
 * Holds the product card layout's views that have ids, set once in the constructor, and the card's
 * data variables product, productActionHandler and showIndicator. Only product and showIndicator
 * have abstract setters, so the concrete binding decides how their new values reach the views;
 * productActionHandler is a plain public field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductItemBinding2: its views with ids and its variables.
 */
public abstract class AbstractProductItemBinding extends ViewDataBinding {
    /**
     * The view fields are final and are never reassigned after construction; each one is whatever
     * the constructor was given, so they are only as non-null as its arguments.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold oldPriceText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold priceText;
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final android.widget.LinearLayout colorOptionsLayout;
    public final com.zhpan.indicator.IndicatorView indicatorView;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular discountedPriceText;
    public final androidx.viewpager2.widget.ViewPager2 sliderPager;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular discountDescriptionText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular titleText;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsList;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsList;

    /**
     * Variables are public and not final, so setProduct and setShowIndicator can replace them at
     * any time.
     */
    public com.belrator.android.network.model.product.Product product;
    public app.callbacks.ProductSelectionCallback productActionHandler;
    /**
     * A boxed Boolean, so it may be null as well as true or false.
     */
    public Boolean showIndicator;

    /**
     * Arguments arrive in the order the fields are declared; root is the top view of the inflated
     * card.
     */
    public AbstractProductItemBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold oldPriceText, com.belrator.android.base.view.textview.BaseTextViewSemiBold priceText, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, android.widget.LinearLayout colorOptionsLayout, com.zhpan.indicator.IndicatorView indicatorView, com.belrator.android.base.view.textview.BaseTextViewRegular discountedPriceText, androidx.viewpager2.widget.ViewPager2 sliderPager, com.belrator.android.base.view.textview.BaseTextViewRegular discountDescriptionText, com.belrator.android.base.view.textview.BaseTextViewRegular titleText, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView topTagsList, androidx.recyclerview.widget.RecyclerView bottomTagsList) {
        // The third argument is ViewDataBinding's count of observed local fields; 0 means no
        // variable here is watched for changes, so the views change only through the setters.
        super(bindingComponent, root, 0);
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.colorOptionsLayout = colorOptionsLayout;
        this.indicatorView = indicatorView;
        this.discountedPriceText = discountedPriceText;
        this.sliderPager = sliderPager;
        this.discountDescriptionText = discountDescriptionText;
        this.titleText = titleText;
        this.ratingStarsLayout = ratingStarsLayout;
        this.topTagsList = topTagsList;
        this.bottomTagsList = bottomTagsList;
    }

    /**
     * Abstract, so each concrete binding decides how a new product reaches the card's views.
     */
    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setShowIndicator(Boolean showIndicator);
}
