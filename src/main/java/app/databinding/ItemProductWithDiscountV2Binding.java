/*
 * Keeps the views of a product item layout with an old price and a current price, using an
 * IndicatorView on the image pager, plus three mutable variables. The constructor sets each final
 * view field once. Its parameter order differs from the order in which the fields are declared, so
 * call sites must follow the parameters. A subclass implements setProduct and setShowIndicator,
 * while the callback is written directly to its field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding7: its views with ids and its variables.
 */
public abstract class ItemProductWithDiscountV2Binding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductImage;
    public final com.zhpan.indicator.IndicatorView indicatorView;
    /**
     * Declared fourth here but taken as the tenth constructor parameter. optionColorLayout sits in
     * the opposite position.
     */
    public final android.widget.LinearLayout ratingLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular titleText;
    public final androidx.viewpager2.widget.ViewPager2 imagePager;
    /**
     * BaseTextViewBoldWithLine, unlike priceText's BaseTextViewBold, so swapping these two
     * arguments fails to compile.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBoldWithLine oldPriceText;
    public final com.belrator.android.base.view.textview.BaseTextViewBold priceText;
    public final androidx.appcompat.widget.AppCompatImageView quick_look_icon;
    public final android.widget.LinearLayout optionColorLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsList;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsList;

    /**
     * Named without the m prefix used on some sibling bindings, so code shared across bindings
     * cannot rely on one field name.
     */
    public com.belrator.android.network.model.product.Product product;
    public Boolean showIndicator;
    /**
     * Has no setter and must be assigned directly.
     */
    public app.callbacks.ProductSelectionCallback callback;

    /**
     * optionColorLayout comes fourth and ratingLayout tenth. Both are LinearLayout, so passing
     * them in field order would compile but exchange the two views.
     */
    public ItemProductWithDiscountV2Binding(Object bindingComponent, View root, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductImage, com.zhpan.indicator.IndicatorView indicatorView, android.widget.LinearLayout optionColorLayout, com.belrator.android.base.view.textview.BaseTextViewRegular titleText, androidx.viewpager2.widget.ViewPager2 imagePager, com.belrator.android.base.view.textview.BaseTextViewBoldWithLine oldPriceText, com.belrator.android.base.view.textview.BaseTextViewBold priceText, androidx.appcompat.widget.AppCompatImageView quick_look_icon, android.widget.LinearLayout ratingLayout, androidx.recyclerview.widget.RecyclerView topTagsList, androidx.recyclerview.widget.RecyclerView bottomTagsList) {
        // Zero observable local fields are registered with the base class.
        super(bindingComponent, root, 0);
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.indicatorView = indicatorView;
        this.ratingLayout = ratingLayout;
        this.titleText = titleText;
        this.imagePager = imagePager;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.quick_look_icon = quick_look_icon;
        this.optionColorLayout = optionColorLayout;
        this.topTagsList = topTagsList;
        this.bottomTagsList = bottomTagsList;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    /**
     * Takes a boxed Boolean, so null is a possible argument.
     */
    public abstract void setShowIndicator(Boolean showIndicator);
}
