/*
 * Holds a product card's view references and data variables in one abstract ViewDataBinding. The
 * constructor passes the binding component and root view to ViewDataBinding with a local field
 * count of 0, then stores each of the thirteen view arguments in a final field. The product and
 * showIndicator setters are abstract, so a concrete subclass decides how those values reach the
 * views. The views are fixed once the constructor returns, while the three variables stay at their
 * defaults until something assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding16: its views with ids and its variables.
 */
public abstract class ProductCardBindingBase2 extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewBold discountedPriceText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold discountDescriptionText;
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final android.widget.LinearLayout optionColorLayout;
    public final com.zhpan.indicator.IndicatorView indicatorView;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular titleText;
    public final androidx.viewpager2.widget.ViewPager2 imagePager;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular priceText;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsList;
    public final androidx.recyclerview.widget.RecyclerView topTagsList;

    /**
     * Starts as null. No code in this class assigns it, so it stays null until the subclass's
     * setProduct or another caller sets it.
     */
    public com.belrator.android.network.model.product.Product product;
    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing it while it is still
     * null throws NullPointerException.
     */
    public Boolean showIndicator;
    /**
     * Unlike product and showIndicator, this variable has no setter declared here, so it can only
     * be assigned directly through the public field.
     */
    public app.callbacks.ProductSelectionCallback productCallback;

    /**
     * Arguments are matched by position. Several share a type, such as the two RecyclerViews, the
     * two LinearLayouts and the two BaseTextViewRegular views, so swapping them still compiles but
     * binds the wrong view to the field.
     */
    public ProductCardBindingBase2(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold discountedPriceText, com.belrator.android.base.view.textview.BaseTextViewSemiBold discountDescriptionText, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, android.widget.LinearLayout optionColorLayout, com.zhpan.indicator.IndicatorView indicatorView, com.belrator.android.base.view.textview.BaseTextViewRegular titleText, androidx.viewpager2.widget.ViewPager2 imagePager, com.belrator.android.base.view.textview.BaseTextViewRegular priceText, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView bottomTagsList, androidx.recyclerview.widget.RecyclerView topTagsList) {
        // The third argument is the local field count; ViewDataBinding sizes its observer slots
        // from it, so 0 means this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        // Each view is stored as given, with no null check. Because the fields are final, a view
        // reference cannot be changed for the life of the binding.
        this.discountedPriceText = discountedPriceText;
        this.discountDescriptionText = discountDescriptionText;
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.optionColorLayout = optionColorLayout;
        this.indicatorView = indicatorView;
        this.titleText = titleText;
        this.imagePager = imagePager;
        this.priceText = priceText;
        this.ratingStarsLayout = ratingStarsLayout;
        this.bottomTagsList = bottomTagsList;
        this.topTagsList = topTagsList;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setShowIndicator(Boolean showIndicator);
}
