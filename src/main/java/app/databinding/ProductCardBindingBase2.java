package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding16: its views with ids and its variables.
 */
public abstract class ProductCardBindingBase2 extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewBold product;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold showIndicator;
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final android.widget.LinearLayout productCallback;
    public final com.zhpan.indicator.IndicatorView view2;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular topTagsList;
    public final androidx.viewpager2.widget.ViewPager2 imagePager;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular view12;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView view3;
    public final androidx.recyclerview.widget.RecyclerView view4;

    public ProductCardBindingBase2(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold product, com.belrator.android.base.view.textview.BaseTextViewSemiBold showIndicator, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, android.widget.LinearLayout productCallback, com.zhpan.indicator.IndicatorView view2, com.belrator.android.base.view.textview.BaseTextViewRegular topTagsList, androidx.viewpager2.widget.ViewPager2 imagePager, com.belrator.android.base.view.textview.BaseTextViewRegular view12, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView view3, androidx.recyclerview.widget.RecyclerView view4) {
        super(bindingComponent, root, 0);
        this.product = product;
        this.showIndicator = showIndicator;
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.productCallback = productCallback;
        this.view2 = view2;
        this.topTagsList = topTagsList;
        this.imagePager = imagePager;
        this.view12 = view12;
        this.ratingStarsLayout = ratingStarsLayout;
        this.view3 = view3;
        this.view4 = view4;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setShowIndicator(boolean showIndicator);
}
