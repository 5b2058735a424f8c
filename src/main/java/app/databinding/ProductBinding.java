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
    public final android.widget.LinearLayout topTagsView;
    public final com.zhpan.indicator.IndicatorView indicatorView;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular titleText;
    public final androidx.viewpager2.widget.ViewPager2 view1;
    public final com.belrator.android.base.view.textview.BaseTextViewBold priceText;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView indicatorVisible;
    public final androidx.recyclerview.widget.RecyclerView view4;

    public Object optionColorLayout;
    public Object basketButton;
    public Object bottomTagsView;
    public com.belrator.android.network.model.product.Product product;
    public Object selectionCallback;

    public ProductBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, android.widget.LinearLayout topTagsView, com.zhpan.indicator.IndicatorView indicatorView, com.belrator.android.base.view.textview.BaseTextViewRegular titleText, androidx.viewpager2.widget.ViewPager2 view1, com.belrator.android.base.view.textview.BaseTextViewBold priceText, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView indicatorVisible, androidx.recyclerview.widget.RecyclerView view4) {
        super(bindingComponent, root, 0);
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.topTagsView = topTagsView;
        this.indicatorView = indicatorView;
        this.titleText = titleText;
        this.view1 = view1;
        this.priceText = priceText;
        this.ratingStarsLayout = ratingStarsLayout;
        this.indicatorVisible = indicatorVisible;
        this.view4 = view4;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setIndicatorVisible(Boolean indicatorVisible);
}
