package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding10: its views with ids and its variables.
 */
public abstract class ProductCardBaseBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewBold discountedPriceText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold discountDescriptionText;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductImage;
    public final com.zhpan.indicator.IndicatorView indicator;
    public final android.widget.LinearLayout optionColorLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular totalRateCountText;
    public final androidx.viewpager2.widget.ViewPager2 imagePager;
    public final androidx.appcompat.widget.AppCompatTextView colorCountText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatImageView quick_look_icon;
    public final android.widget.LinearLayout ratingLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsRecycler;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsRecycler;

    public ProductCardBaseBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold discountedPriceText, com.belrator.android.base.view.textview.BaseTextViewSemiBold discountDescriptionText, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductImage, com.zhpan.indicator.IndicatorView indicator, android.widget.LinearLayout optionColorLayout, com.belrator.android.base.view.textview.BaseTextViewRegular totalRateCountText, androidx.viewpager2.widget.ViewPager2 imagePager, androidx.appcompat.widget.AppCompatTextView colorCountText, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatImageView quick_look_icon, android.widget.LinearLayout ratingLayout, androidx.recyclerview.widget.RecyclerView topTagsRecycler, androidx.recyclerview.widget.RecyclerView bottomTagsRecycler) {
        super(bindingComponent, root, 0);
        this.discountedPriceText = discountedPriceText;
        this.discountDescriptionText = discountDescriptionText;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.indicator = indicator;
        this.optionColorLayout = optionColorLayout;
        this.totalRateCountText = totalRateCountText;
        this.imagePager = imagePager;
        this.colorCountText = colorCountText;
        this.titleText = titleText;
        this.quick_look_icon = quick_look_icon;
        this.ratingLayout = ratingLayout;
        this.topTagsRecycler = topTagsRecycler;
        this.bottomTagsRecycler = bottomTagsRecycler;
    }

    public abstract void setIndicatorVisible(boolean indicatorVisible);

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);
}
