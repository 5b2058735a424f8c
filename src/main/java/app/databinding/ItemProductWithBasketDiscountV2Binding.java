/*
 * Holds references to the views of a product item layout that shows a discounted price, a regular
 * price and a discount description, together with the bound Product, an indicator flag and a
 * selection callback. Every final view field is filled by the constructor from the argument at the
 * same position. A subclass implements setProduct and setShowIndicator. The callback is written
 * straight to its field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding6: its views with ids and its variables.
 */
public abstract class ItemProductWithBasketDiscountV2Binding extends ViewDataBinding {
    /**
     * discountedPriceText is BaseTextViewBold and priceText is BaseTextViewSemiBold, so the
     * compiler rejects swapping the two price views.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold discountedPriceText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold priceText;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductImage;
    public final com.zhpan.indicator.IndicatorView imageIndicator;
    public final android.widget.LinearLayout optionColorLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular titleText;
    public final androidx.viewpager2.widget.ViewPager2 productImagePager;
    /**
     * A plain AppCompatTextView rather than one of the Base text view types, so it offers only the
     * AppCompat API.
     */
    public final androidx.appcompat.widget.AppCompatTextView discountDescriptionText;
    public final androidx.appcompat.widget.AppCompatImageView quick_look_icon;
    public final android.widget.LinearLayout ratingLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsList;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsList;

    /**
     * Public and mutable. Besides setProduct, any code can overwrite it directly.
     */
    public com.belrator.android.network.model.product.Product mProduct;
    /**
     * Boxed Boolean, which allows null as well as true and false.
     */
    public Boolean mShowIndicator;
    /**
     * No setter is declared, so this callback is set by assigning the field.
     */
    public app.callbacks.ProductSelectionCallback productCallback;

    /**
     * The parameter order matches the field order. optionColorLayout and ratingLayout share a
     * type, as do the two tag lists, so those pairs swap without a compile error.
     */
    public ItemProductWithBasketDiscountV2Binding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold discountedPriceText, com.belrator.android.base.view.textview.BaseTextViewSemiBold priceText, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductImage, com.zhpan.indicator.IndicatorView imageIndicator, android.widget.LinearLayout optionColorLayout, com.belrator.android.base.view.textview.BaseTextViewRegular titleText, androidx.viewpager2.widget.ViewPager2 productImagePager, androidx.appcompat.widget.AppCompatTextView discountDescriptionText, androidx.appcompat.widget.AppCompatImageView quick_look_icon, android.widget.LinearLayout ratingLayout, androidx.recyclerview.widget.RecyclerView topTagsList, androidx.recyclerview.widget.RecyclerView bottomTagsList) {
        // The 0 means the base class reserves no observable field slots for this binding.
        super(bindingComponent, root, 0);
        this.discountedPriceText = discountedPriceText;
        this.priceText = priceText;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.imageIndicator = imageIndicator;
        this.optionColorLayout = optionColorLayout;
        this.titleText = titleText;
        this.productImagePager = productImagePager;
        this.discountDescriptionText = discountDescriptionText;
        this.quick_look_icon = quick_look_icon;
        this.ratingLayout = ratingLayout;
        this.topTagsList = topTagsList;
        this.bottomTagsList = bottomTagsList;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setShowIndicator(Boolean showIndicator);
}
