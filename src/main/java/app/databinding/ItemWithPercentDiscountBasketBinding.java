package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductItemBinding4: its views with ids and its variables.
 */
public abstract class ItemWithPercentDiscountBasketBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewMedium discountDescriptionText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold discountPriceText;
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular rateCountText;
    public final androidx.viewpager2.widget.ViewPager2 productImagesPager;
    public final com.belrator.android.base.view.textview.BaseTextView titleText;
    public final com.belrator.android.base.view.textview.BaseTextView oldPriceText;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsRecyclerView;

    public ItemWithPercentDiscountBasketBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewMedium discountDescriptionText, com.belrator.android.base.view.textview.BaseTextViewSemiBold discountPriceText, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, me.relex.circleindicator.CircleIndicator3 indicator, com.belrator.android.base.view.textview.BaseTextViewRegular rateCountText, androidx.viewpager2.widget.ViewPager2 productImagesPager, com.belrator.android.base.view.textview.BaseTextView titleText, com.belrator.android.base.view.textview.BaseTextView oldPriceText, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView topTagsRecyclerView, androidx.recyclerview.widget.RecyclerView bottomTagsRecyclerView) {
        super(bindingComponent, root, 0);
        this.discountDescriptionText = discountDescriptionText;
        this.discountPriceText = discountPriceText;
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.indicator = indicator;
        this.rateCountText = rateCountText;
        this.productImagesPager = productImagesPager;
        this.titleText = titleText;
        this.oldPriceText = oldPriceText;
        this.ratingStarsLayout = ratingStarsLayout;
        this.topTagsRecyclerView = topTagsRecyclerView;
        this.bottomTagsRecyclerView = bottomTagsRecyclerView;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setIndicatorVisible(boolean indicatorVisible);
}
