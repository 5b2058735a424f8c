/*
 * Stores the views of a product item layout that uses an IndicatorView under its image pager, plus
 * a quick look image, together with three mutable variables. The constructor assigns every final
 * view field once, in parameter order. A subclass implements setProduct and setCanShowIndicator to
 * deliver the product and the indicator flag. The selection callback is set by direct field access
 * because no setter exists for it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding2: its views with ids and its variables.
 */
public abstract class ItemProductV2Binding extends ViewDataBinding {
    /**
     * Final view references, each written once from the matching constructor argument.
     */
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductImage;
    /**
     * Uses the com.zhpan IndicatorView type, not the CircleIndicator3 found on the non V2 item
     * bindings, so code that drives it cannot share calls with those bindings.
     */
    public final com.zhpan.indicator.IndicatorView indicatorView;
    public final android.widget.LinearLayout optionColorLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular productDescription;
    public final androidx.viewpager2.widget.ViewPager2 productImagePager;
    public final com.belrator.android.base.view.textview.BaseTextViewBold productListPrice;
    /**
     * The name is used exactly as declared, underscore included. It has the same type as
     * cardViewProductImage, so the two can be swapped at a call site without a compile error.
     */
    public final androidx.appcompat.widget.AppCompatImageView quick_look_icon;
    public final android.widget.LinearLayout ratingLayout;
    public final androidx.recyclerview.widget.RecyclerView productTopTag;
    public final androidx.recyclerview.widget.RecyclerView productBottomTag;

    /**
     * Boxed Boolean, so null is a third possible value beside true and false.
     */
    public Boolean mCanShowIndicator;
    /**
     * Has no setter in this class and must be assigned directly.
     */
    public app.callbacks.ProductSelectionCallback productSelectionCallback;
    public com.belrator.android.network.model.product.Product mProduct;

    public ItemProductV2Binding(Object bindingComponent, View root, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductImage, com.zhpan.indicator.IndicatorView indicatorView, android.widget.LinearLayout optionColorLayout, com.belrator.android.base.view.textview.BaseTextViewRegular productDescription, androidx.viewpager2.widget.ViewPager2 productImagePager, com.belrator.android.base.view.textview.BaseTextViewBold productListPrice, androidx.appcompat.widget.AppCompatImageView quick_look_icon, android.widget.LinearLayout ratingLayout, androidx.recyclerview.widget.RecyclerView productTopTag, androidx.recyclerview.widget.RecyclerView productBottomTag) {
        // Passes 0 as the number of observable local fields, so the base class tracks none.
        super(bindingComponent, root, 0);
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.indicatorView = indicatorView;
        this.optionColorLayout = optionColorLayout;
        this.productDescription = productDescription;
        this.productImagePager = productImagePager;
        this.productListPrice = productListPrice;
        this.quick_look_icon = quick_look_icon;
        this.ratingLayout = ratingLayout;
        this.productTopTag = productTopTag;
        this.productBottomTag = productBottomTag;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    /**
     * The subclass decides what a null argument means, because the parameter is boxed.
     */
    public abstract void setCanShowIndicator(Boolean canShowIndicator);
}
