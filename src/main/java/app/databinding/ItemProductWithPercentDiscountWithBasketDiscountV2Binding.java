/*
 * Stores the views of a product item layout with title, old price, price, discount description and
 * discount percent views, an IndicatorView on the image pager and a quick look image. It also
 * holds three mutable variables. The constructor assigns each final view field once, in
 * declaration order. A subclass implements setProduct and setShowIndicator. The click listener
 * field is set directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductItemBinding5: its views with ids and its variables.
 */
public abstract class ItemProductWithPercentDiscountWithBasketDiscountV2Binding extends ViewDataBinding {
    /**
     * Final view references, each set once from the constructor argument in the same position.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewMedium titleText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold oldPriceText;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductImage;
    public final com.zhpan.indicator.IndicatorView indicatorView;
    public final android.widget.LinearLayout optionColorLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular priceText;
    public final androidx.viewpager2.widget.ViewPager2 imagePager;
    /**
     * discountDescriptionText and discountPercentText are both AppCompatTextView, so reversing
     * them at the call site compiles but shows each text in the other view.
     */
    public final androidx.appcompat.widget.AppCompatTextView discountDescriptionText;
    public final androidx.appcompat.widget.AppCompatTextView discountPercentText;
    public final androidx.appcompat.widget.AppCompatImageView quick_look_icon;
    public final android.widget.LinearLayout ratingLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsRecycler;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsRecycler;

    public com.belrator.android.network.model.product.Product product;
    /**
     * Boxed Boolean, so null is possible alongside true and false.
     */
    public Boolean showIndicator;
    /**
     * Has no setter and must be assigned directly.
     */
    public app.callbacks.ProductSelectionCallback productClickListener;

    /**
     * The parameters follow the field declaration order exactly, including ratingLayout after
     * quick_look_icon.
     */
    public ItemProductWithPercentDiscountWithBasketDiscountV2Binding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewMedium titleText, com.belrator.android.base.view.textview.BaseTextViewSemiBold oldPriceText, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductImage, com.zhpan.indicator.IndicatorView indicatorView, android.widget.LinearLayout optionColorLayout, com.belrator.android.base.view.textview.BaseTextViewRegular priceText, androidx.viewpager2.widget.ViewPager2 imagePager, androidx.appcompat.widget.AppCompatTextView discountDescriptionText, androidx.appcompat.widget.AppCompatTextView discountPercentText, androidx.appcompat.widget.AppCompatImageView quick_look_icon, android.widget.LinearLayout ratingLayout, androidx.recyclerview.widget.RecyclerView topTagsRecycler, androidx.recyclerview.widget.RecyclerView bottomTagsRecycler) {
        // Passes 0 observable local fields to the base class, which therefore watches none.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.oldPriceText = oldPriceText;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.indicatorView = indicatorView;
        this.optionColorLayout = optionColorLayout;
        this.priceText = priceText;
        this.imagePager = imagePager;
        this.discountDescriptionText = discountDescriptionText;
        this.discountPercentText = discountPercentText;
        this.quick_look_icon = quick_look_icon;
        this.ratingLayout = ratingLayout;
        this.topTagsRecycler = topTagsRecycler;
        this.bottomTagsRecycler = bottomTagsRecycler;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    /**
     * Takes a boxed Boolean, so null can be passed to the subclass.
     */
    public abstract void setShowIndicator(Boolean showIndicator);
}
