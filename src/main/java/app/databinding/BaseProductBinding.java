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
    public final android.widget.LinearLayout callback;
    public final com.zhpan.indicator.IndicatorView indicatorView;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular saleText;
    public final androidx.viewpager2.widget.ViewPager2 productsViewPager2;
    public final com.belrator.android.base.view.textview.BaseTextViewBoldWithLine saleValue;
    public final com.belrator.android.base.view.textview.BaseTextViewBold tagText;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView indicatorVisible;
    public final androidx.recyclerview.widget.RecyclerView view4;

    public Object tagText2;
    public com.belrator.android.network.model.product.Product product;

    public BaseProductBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, android.widget.LinearLayout callback, com.zhpan.indicator.IndicatorView indicatorView, com.belrator.android.base.view.textview.BaseTextViewRegular saleText, androidx.viewpager2.widget.ViewPager2 productsViewPager2, com.belrator.android.base.view.textview.BaseTextViewBoldWithLine saleValue, com.belrator.android.base.view.textview.BaseTextViewBold tagText, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView indicatorVisible, androidx.recyclerview.widget.RecyclerView view4) {
        super(bindingComponent, root, 0);
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.callback = callback;
        this.indicatorView = indicatorView;
        this.saleText = saleText;
        this.productsViewPager2 = productsViewPager2;
        this.saleValue = saleValue;
        this.tagText = tagText;
        this.ratingStarsLayout = ratingStarsLayout;
        this.indicatorVisible = indicatorVisible;
        this.view4 = view4;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setIndicatorVisible(Boolean indicatorVisible);
}
