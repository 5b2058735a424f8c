/*
 * Keeps the views of a product item layout with title, price, discount price, old price and
 * discount description views, using a CircleIndicator3 on the image pager, plus a product, an
 * indicator flag and a selection callback. The constructor assigns each final view field once, in
 * the order of its parameters. No setters are declared, so all three variables are reached only
 * through their public fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductItemBindingImpl (item_product_with_discount_with_percent_discount):
 * its views with ids and its variables. The first commit names it ProductItemBinding, a name that
 * another binding there already holds.
 */
public abstract class ItemProductWithDiscountWithPercentDiscountBinding extends ViewDataBinding {
    /**
     * Final view references, filled by the constructor from the argument at the matching position.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewMedium titleView;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold priceView;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductImage;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final android.widget.LinearLayout ratingLayout;
    /**
     * A BaseTextViewRegular. Its type differs from the Medium, SemiBold, BoldWithLine and Bold
     * views around it, so those price views cannot be swapped with one another.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewRegular discountPriceView;
    public final androidx.viewpager2.widget.ViewPager2 imagePager;
    public final com.belrator.android.base.view.textview.BaseTextViewBoldWithLine oldPriceView;
    public final com.belrator.android.base.view.textview.BaseTextViewBold discountDescriptionView;
    public final android.widget.LinearLayout optionColorLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsView;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsView;

    /**
     * No abstract setter is declared for this field or the two after it, so values are written to
     * them directly.
     */
    public com.belrator.android.network.model.product.Product product;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean showIndicator;
    public app.callbacks.ProductSelectionCallback productCallback;

    /**
     * Parameter order equals field order. ratingLayout and optionColorLayout share a type, as do
     * topTagsView and bottomTagsView, so those pairs depend on correct ordering at the call site.
     */
    public ItemProductWithDiscountWithPercentDiscountBinding(Object bindingComponent, View root,
            com.belrator.android.base.view.textview.BaseTextViewMedium titleView,
            com.belrator.android.base.view.textview.BaseTextViewSemiBold priceView,
            androidx.cardview.widget.CardView cardViewProduct,
            androidx.appcompat.widget.AppCompatImageView cardViewProductImage,
            me.relex.circleindicator.CircleIndicator3 indicator, android.widget.LinearLayout ratingLayout,
            com.belrator.android.base.view.textview.BaseTextViewRegular discountPriceView,
            androidx.viewpager2.widget.ViewPager2 imagePager,
            com.belrator.android.base.view.textview.BaseTextViewBoldWithLine oldPriceView,
            com.belrator.android.base.view.textview.BaseTextViewBold discountDescriptionView,
            android.widget.LinearLayout optionColorLayout, androidx.recyclerview.widget.RecyclerView topTagsView,
            androidx.recyclerview.widget.RecyclerView bottomTagsView) {
        // The 0 means no observable fields are tracked by the base class.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.priceView = priceView;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.indicator = indicator;
        this.ratingLayout = ratingLayout;
        this.discountPriceView = discountPriceView;
        this.imagePager = imagePager;
        this.oldPriceView = oldPriceView;
        this.discountDescriptionView = discountDescriptionView;
        this.optionColorLayout = optionColorLayout;
        this.topTagsView = topTagsView;
        this.bottomTagsView = bottomTagsView;
    }
}
