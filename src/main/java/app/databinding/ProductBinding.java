package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding13: its views with ids and its variables.
 */
public abstract class ProductBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final android.widget.LinearLayout indicatorView;
    public final com.zhpan.indicator.IndicatorView indicatorVisible;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular rateCountText;
    public final androidx.viewpager2.widget.ViewPager2 view1;
    public final com.belrator.android.base.view.textview.BaseTextViewBold colorCountText;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView view3;
    public final androidx.recyclerview.widget.RecyclerView view4;

    public ProductBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, android.widget.LinearLayout indicatorView, com.zhpan.indicator.IndicatorView indicatorVisible, com.belrator.android.base.view.textview.BaseTextViewRegular rateCountText, androidx.viewpager2.widget.ViewPager2 view1, com.belrator.android.base.view.textview.BaseTextViewBold colorCountText, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView view3, androidx.recyclerview.widget.RecyclerView view4) {
        super(bindingComponent, root, 0);
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.indicatorView = indicatorView;
        this.indicatorVisible = indicatorVisible;
        this.rateCountText = rateCountText;
        this.view1 = view1;
        this.colorCountText = colorCountText;
        this.ratingStarsLayout = ratingStarsLayout;
        this.view3 = view3;
        this.view4 = view4;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setIndicatorVisible(boolean indicatorVisible);
}
