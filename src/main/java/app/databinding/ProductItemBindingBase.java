/*
 * Binds a product list item, declaring eleven final views and three data variables. The
 * constructor gives ViewDataBinding the binding component, the root view and a local field count
 * of 0, so no observable slots are reserved. It then assigns the view arguments in parameter
 * order. Concrete subclasses must implement setProduct and setShowIndicator, while
 * productSelectionCallback has no setter declared here.
 */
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
    public final android.widget.LinearLayout colorAndRateLayout;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular titleView;
    public final androidx.viewpager2.widget.ViewPager2 imagePager;
    public final com.belrator.android.base.view.textview.BaseTextViewBoldWithLine oldPriceView;
    public final com.belrator.android.base.view.textview.BaseTextViewBold priceView;
    public final android.widget.LinearLayout ratingLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsView;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsView;

    public com.belrator.android.network.model.product.Product product;
    /**
     * A boxed Boolean that starts as null, so code reading it should allow for null as well as
     * true or false.
     */
    public Boolean showIndicator;
    /**
     * No setter is declared for this variable, so it stays null unless the public field is
     * assigned directly.
     */
    public app.callbacks.ProductSelectionCallback productSelectionCallback;

    /**
     * Parameters are positional. The two RecyclerViews and the two LinearLayouts share types, so
     * mixing up their order compiles but attaches the wrong views.
     */
    public ProductItemBindingBase(Object bindingComponent, View root, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductImage, me.relex.circleindicator.CircleIndicator3 indicator, android.widget.LinearLayout colorAndRateLayout, com.belrator.android.base.view.textview.BaseTextViewRegular titleView, androidx.viewpager2.widget.ViewPager2 imagePager, com.belrator.android.base.view.textview.BaseTextViewBoldWithLine oldPriceView, com.belrator.android.base.view.textview.BaseTextViewBold priceView, android.widget.LinearLayout ratingLayout, androidx.recyclerview.widget.RecyclerView topTagsView, androidx.recyclerview.widget.RecyclerView bottomTagsView) {
        // With a local field count of 0, ViewDataBinding allocates no observer slots for this
        // binding.
        super(bindingComponent, root, 0);
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.indicator = indicator;
        this.colorAndRateLayout = colorAndRateLayout;
        this.titleView = titleView;
        this.imagePager = imagePager;
        this.oldPriceView = oldPriceView;
        this.priceView = priceView;
        this.ratingLayout = ratingLayout;
        this.topTagsView = topTagsView;
        this.bottomTagsView = bottomTagsView;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setShowIndicator(Boolean showIndicator);
}
