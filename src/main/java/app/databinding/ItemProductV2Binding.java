package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding2: its views with ids and its variables.
 */
public abstract class ItemProductV2Binding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductImage;
    public final com.zhpan.indicator.IndicatorView indicatorView;
    public final android.widget.LinearLayout ratingLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular reviewCountText;
    public final androidx.viewpager2.widget.ViewPager2 productImagePager;
    public final com.belrator.android.base.view.textview.BaseTextViewBold colorCountText;
    public final androidx.appcompat.widget.AppCompatImageView quick_look_icon;
    public final android.widget.LinearLayout optionColorLayout;
    public final androidx.recyclerview.widget.RecyclerView productListPrice;
    public final androidx.recyclerview.widget.RecyclerView view5;

    public Boolean mCanShowIndicator;
    public app.callbacks.ProductSelectionCallback productSelectionCallback;
    public com.belrator.android.network.model.product.Product mProduct;
    public Object productTopTag;
    public Object productBottomTag;

    public ItemProductV2Binding(Object bindingComponent, View root, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductImage, com.zhpan.indicator.IndicatorView indicatorView, android.widget.LinearLayout ratingLayout, com.belrator.android.base.view.textview.BaseTextViewRegular reviewCountText, androidx.viewpager2.widget.ViewPager2 productImagePager, com.belrator.android.base.view.textview.BaseTextViewBold colorCountText, androidx.appcompat.widget.AppCompatImageView quick_look_icon, android.widget.LinearLayout optionColorLayout, androidx.recyclerview.widget.RecyclerView productListPrice, androidx.recyclerview.widget.RecyclerView view5) {
        super(bindingComponent, root, 0);
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.indicatorView = indicatorView;
        this.ratingLayout = ratingLayout;
        this.reviewCountText = reviewCountText;
        this.productImagePager = productImagePager;
        this.colorCountText = colorCountText;
        this.quick_look_icon = quick_look_icon;
        this.optionColorLayout = optionColorLayout;
        this.productListPrice = productListPrice;
        this.view5 = view5;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setCanShowIndicator(Boolean canShowIndicator);
}
