package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding4: its views with ids and its variables.
 */
public abstract class ProductCardItemBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewBold discountedPriceText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold discountDescriptionText;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductImage;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final android.widget.LinearLayout indicatorContainer;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular rateCountText;
    public final androidx.viewpager2.widget.ViewPager2 imagePager;
    public final com.belrator.android.base.view.textview.BaseTextViewBoldWithLine colorCountText;
    public final android.widget.LinearLayout optionColorLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsRecycler;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsRecycler;

    public ProductCardItemBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold discountedPriceText, com.belrator.android.base.view.textview.BaseTextViewSemiBold discountDescriptionText, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductImage, me.relex.circleindicator.CircleIndicator3 indicator, android.widget.LinearLayout indicatorContainer, com.belrator.android.base.view.textview.BaseTextViewRegular rateCountText, androidx.viewpager2.widget.ViewPager2 imagePager, com.belrator.android.base.view.textview.BaseTextViewBoldWithLine colorCountText, android.widget.LinearLayout optionColorLayout, androidx.recyclerview.widget.RecyclerView topTagsRecycler, androidx.recyclerview.widget.RecyclerView bottomTagsRecycler) {
        super(bindingComponent, root, 0);
        this.discountedPriceText = discountedPriceText;
        this.discountDescriptionText = discountDescriptionText;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.indicator = indicator;
        this.indicatorContainer = indicatorContainer;
        this.rateCountText = rateCountText;
        this.imagePager = imagePager;
        this.colorCountText = colorCountText;
        this.optionColorLayout = optionColorLayout;
        this.topTagsRecycler = topTagsRecycler;
        this.bottomTagsRecycler = bottomTagsRecycler;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setShowIndicator(boolean showIndicator);
}
