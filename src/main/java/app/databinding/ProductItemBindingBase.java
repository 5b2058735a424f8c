package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductItemBinding3: its views with ids and its variables.
 */
public abstract class ProductItemBindingBase extends ViewDataBinding {
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductImage;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final android.widget.LinearLayout titleView;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular oldPriceView;
    public final androidx.viewpager2.widget.ViewPager2 imagePager;
    public final com.belrator.android.base.view.textview.BaseTextViewBoldWithLine priceView;
    public final com.belrator.android.base.view.textview.BaseTextViewBold topTagsView;
    public final android.widget.LinearLayout ratingLayout;
    public final androidx.recyclerview.widget.RecyclerView indicatorView;
    public final androidx.recyclerview.widget.RecyclerView view4;

    public ProductItemBindingBase(Object bindingComponent, View root, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductImage, me.relex.circleindicator.CircleIndicator3 indicator, android.widget.LinearLayout titleView, com.belrator.android.base.view.textview.BaseTextViewRegular oldPriceView, androidx.viewpager2.widget.ViewPager2 imagePager, com.belrator.android.base.view.textview.BaseTextViewBoldWithLine priceView, com.belrator.android.base.view.textview.BaseTextViewBold topTagsView, android.widget.LinearLayout ratingLayout, androidx.recyclerview.widget.RecyclerView indicatorView, androidx.recyclerview.widget.RecyclerView view4) {
        super(bindingComponent, root, 0);
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.indicator = indicator;
        this.titleView = titleView;
        this.oldPriceView = oldPriceView;
        this.imagePager = imagePager;
        this.priceView = priceView;
        this.topTagsView = topTagsView;
        this.ratingLayout = ratingLayout;
        this.indicatorView = indicatorView;
        this.view4 = view4;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setShowIndicator(boolean showIndicator);
}
