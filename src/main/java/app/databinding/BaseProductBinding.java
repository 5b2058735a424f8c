package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductItemBinding: its views with ids and its variables.
 */
public abstract class BaseProductBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final android.widget.LinearLayout colorCountLayout;
    public final com.zhpan.indicator.IndicatorView indicatorView;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular rateCountText;
    public final androidx.viewpager2.widget.ViewPager2 productsViewPager2;
    public final com.belrator.android.base.view.textview.BaseTextViewBoldWithLine colorCountText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold productTitle;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView indicatorVisible;
    public final androidx.recyclerview.widget.RecyclerView view4;

    public BaseProductBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, android.widget.LinearLayout colorCountLayout, com.zhpan.indicator.IndicatorView indicatorView, com.belrator.android.base.view.textview.BaseTextViewRegular rateCountText, androidx.viewpager2.widget.ViewPager2 productsViewPager2, com.belrator.android.base.view.textview.BaseTextViewBoldWithLine colorCountText, com.belrator.android.base.view.textview.BaseTextViewBold productTitle, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView indicatorVisible, androidx.recyclerview.widget.RecyclerView view4) {
        super(bindingComponent, root, 0);
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.colorCountLayout = colorCountLayout;
        this.indicatorView = indicatorView;
        this.rateCountText = rateCountText;
        this.productsViewPager2 = productsViewPager2;
        this.colorCountText = colorCountText;
        this.productTitle = productTitle;
        this.ratingStarsLayout = ratingStarsLayout;
        this.indicatorVisible = indicatorVisible;
        this.view4 = view4;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setIndicatorVisible(boolean indicatorVisible);
}
