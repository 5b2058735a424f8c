/*
 * Holds the views of a product item layout with a basket button, a CircleIndicator3 on the image
 * pager and several text views, plus an indicator flag, a Product and an action handler. The
 * constructor assigns each final view field once, in parameter order. A subclass implements
 * setProduct and setIndicatorVisible. The handler is typed Object and has no setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding17: its views with ids and its variables.
 */
public abstract class ItemWithDiscountOnlyBinding extends ViewDataBinding {
    /**
     * Final view references set only by the constructor from the argument of the same name.
     */
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular productTitle;
    /**
     * The name is used as declared. It is the only ViewPager2 here, so no other argument can take
     * its place.
     */
    public final androidx.viewpager2.widget.ViewPager2 view1;
    public final com.belrator.android.base.view.textview.BaseTextViewBoldWithLine productTitleBrand;
    public final com.belrator.android.base.view.textview.BaseTextViewBold productNewBrand;
    public final android.widget.LinearLayout ratingStarsLayout;
    /**
     * rvTagsBottom is declared and passed before rvTagsTop, the reverse of the top-then-bottom
     * order on sibling bindings. Both are RecyclerView, so copying a sibling's order compiles but
     * swaps them.
     */
    public final androidx.recyclerview.widget.RecyclerView rvTagsBottom;
    public final androidx.recyclerview.widget.RecyclerView rvTagsTop;

    /**
     * A primitive boolean, so it starts as false and can never hold null.
     */
    public boolean mIndicatorVisible;
    public com.belrator.android.network.model.product.Product mProduct;
    /**
     * Typed Object with no setter, so it is written directly and cast by whoever reads it.
     */
    public Object mProductActionHandler;

    public ItemWithDiscountOnlyBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, me.relex.circleindicator.CircleIndicator3 indicator, com.belrator.android.base.view.textview.BaseTextViewRegular productTitle, androidx.viewpager2.widget.ViewPager2 view1, com.belrator.android.base.view.textview.BaseTextViewBoldWithLine productTitleBrand, com.belrator.android.base.view.textview.BaseTextViewBold productNewBrand, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView rvTagsBottom, androidx.recyclerview.widget.RecyclerView rvTagsTop) {
        // The 0 tells the base class to track no observable local fields.
        super(bindingComponent, root, 0);
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.indicator = indicator;
        this.productTitle = productTitle;
        this.view1 = view1;
        this.productTitleBrand = productTitleBrand;
        this.productNewBrand = productNewBrand;
        this.ratingStarsLayout = ratingStarsLayout;
        this.rvTagsBottom = rvTagsBottom;
        this.rvTagsTop = rvTagsTop;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    /**
     * Accepts a boxed Boolean even though the field above is a primitive boolean.
     */
    public abstract void setIndicatorVisible(Boolean indicatorVisible);
}
