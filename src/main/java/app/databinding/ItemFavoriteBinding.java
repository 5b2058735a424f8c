/*
 * Holds direct references to the views of one product item layout and the variables bound into it.
 * The constructor fills the final view fields exactly once, in the order of its parameters. The
 * variable fields are public and mutable. A concrete subclass supplies the bodies of setProduct
 * and setIndicatorEnabled, which are the typed ways to push a Product and the indicator flag into
 * the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding11: its views with ids and its variables.
 */
public abstract class ItemFavoriteBinding extends ViewDataBinding {
    /**
     * Final view references. Each is set from the constructor argument of the same name. The
     * parameter order matches the order of these fields.
     */
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular productPriceText;
    public final androidx.viewpager2.widget.ViewPager2 productImagePager;
    public final com.belrator.android.base.view.textview.BaseTextViewBold textCommentCount;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView bottomTagsRecyclerView;

    /**
     * Typed as Object and given no setter here, so it is assigned directly and any reader must
     * cast it to the type it expects.
     */
    public Object productSelectionHandler;
    public com.belrator.android.network.model.product.Product product;
    /**
     * Boxed Boolean, so besides true and false it can hold null, which is a separate third state.
     */
    public Boolean indicatorEnabled;

    /**
     * topTagsRecyclerView and bottomTagsRecyclerView have the same type, so passing them in
     * swapped order still compiles but wires each field to the other list.
     */
    public ItemFavoriteBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, me.relex.circleindicator.CircleIndicator3 indicator, com.belrator.android.base.view.textview.BaseTextViewRegular productPriceText, androidx.viewpager2.widget.ViewPager2 productImagePager, com.belrator.android.base.view.textview.BaseTextViewBold textCommentCount, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView topTagsRecyclerView, androidx.recyclerview.widget.RecyclerView bottomTagsRecyclerView) {
        // The 0 is the count of observable local fields for the base class to track, so this
        // binding reserves no slots for watching observable values.
        super(bindingComponent, root, 0);
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.indicator = indicator;
        this.productPriceText = productPriceText;
        this.productImagePager = productImagePager;
        this.textCommentCount = textCommentCount;
        this.ratingStarsLayout = ratingStarsLayout;
        this.topTagsRecyclerView = topTagsRecyclerView;
        this.bottomTagsRecyclerView = bottomTagsRecyclerView;
    }

    /**
     * Has no body here; the concrete subclass decides how the product is stored and applied to the
     * views.
     */
    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    /**
     * Takes a boxed Boolean, so callers may pass null as well as true or false.
     */
    public abstract void setIndicatorEnabled(Boolean indicatorEnabled);
}
