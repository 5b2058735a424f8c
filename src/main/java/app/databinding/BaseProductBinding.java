/*
 * Holds the views and variables of a product-item layout for Android data binding. A subclass
 * passes each mapped view to the constructor, which stores it in a public final field. The
 * subclass implements the setters for product and indicatorVisible. Views include an image pager
 * with an IndicatorView, sale texts, rating stars and two tag lists.
 */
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
    /**
     * Page indicator from the zhpan indicator library, not the CircleIndicator3 used by the other
     * product bindings.
     */
    public final com.zhpan.indicator.IndicatorView indicatorView;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular saleText;
    public final androidx.viewpager2.widget.ViewPager2 productsViewPager2;
    /**
     * Sale value uses a text view type whose name points to drawing a line through the text, shown
     * beside saleText.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBoldWithLine saleValue;
    public final com.belrator.android.base.view.textview.BaseTextViewBold productTitle;
    public final android.widget.LinearLayout ratingStarsLayout;
    /**
     * Two tag RecyclerViews of the same type; their constructor positions decide which is tagText
     * and which is tagText2.
     */
    public final androidx.recyclerview.widget.RecyclerView tagText;
    public final androidx.recyclerview.widget.RecyclerView tagText2;

    /**
     * Mutable variables, null until set. Only product and indicatorVisible have abstract setters
     * here.
     */
    public app.callbacks.ProductSelectionCallback callback;
    public Boolean indicatorVisible;
    public com.belrator.android.network.model.product.Product product;

    /**
     * Arguments map to fields by position, so a subclass must keep this order exactly.
     */
    public BaseProductBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, android.widget.LinearLayout colorCountLayout, com.zhpan.indicator.IndicatorView indicatorView, com.belrator.android.base.view.textview.BaseTextViewRegular saleText, androidx.viewpager2.widget.ViewPager2 productsViewPager2, com.belrator.android.base.view.textview.BaseTextViewBoldWithLine saleValue, com.belrator.android.base.view.textview.BaseTextViewBold productTitle, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView tagText, androidx.recyclerview.widget.RecyclerView tagText2) {
        super(bindingComponent, root, 0);
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.colorCountLayout = colorCountLayout;
        this.indicatorView = indicatorView;
        this.saleText = saleText;
        this.productsViewPager2 = productsViewPager2;
        this.saleValue = saleValue;
        this.productTitle = productTitle;
        this.ratingStarsLayout = ratingStarsLayout;
        this.tagText = tagText;
        this.tagText2 = tagText2;
    }

    /**
     * Implemented by the subclass; the declared entry point for the product to display.
     */
    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    /**
     * Boxed Boolean, so null can be passed as well as true or false.
     */
    public abstract void setIndicatorVisible(Boolean indicatorVisible);
}
