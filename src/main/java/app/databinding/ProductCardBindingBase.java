/*
 * Declares the views of a product card with an image pager, title, rating layout, tag lists, a
 * favorite basket button and several numbered bound views. It also holds variables for a selection
 * callback, the product and a favorite flag. The constructor stores all fourteen views in final
 * fields, and setProduct and setFavorite are left abstract for a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding8: its views with ids and its variables.
 */
public abstract class ProductCardBindingBase extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewMedium mboundView1;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold mboundView2;
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductImage;
    public final android.widget.LinearLayout mboundView16;
    public final com.zhpan.indicator.IndicatorView mboundView3;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular mTitle;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    /**
     * mboundView12, mboundView13 and mTitle are all regular text views, so swapping them in the
     * constructor call would compile and mislabel the views.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewRegular mboundView12;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular mboundView13;
    public final android.widget.LinearLayout ratingLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerTopTags;
    public final androidx.recyclerview.widget.RecyclerView recyclerBottomTags;

    /**
     * Three public, non-final variables with no initial values; only mProduct and mFavorite have
     * abstract setters, so mCallback is written directly.
     */
    public app.callbacks.ProductSelectionCallback mCallback;
    public com.belrator.android.network.model.product.Product mProduct;
    /**
     * Boxed, so null is a possible value alongside true and false.
     */
    public java.lang.Boolean mFavorite;

    public ProductCardBindingBase(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewMedium mboundView1, com.belrator.android.base.view.textview.BaseTextViewSemiBold mboundView2, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductImage, android.widget.LinearLayout mboundView16, com.zhpan.indicator.IndicatorView mboundView3, com.belrator.android.base.view.textview.BaseTextViewRegular mTitle, androidx.viewpager2.widget.ViewPager2 pager, com.belrator.android.base.view.textview.BaseTextViewRegular mboundView12, com.belrator.android.base.view.textview.BaseTextViewRegular mboundView13, android.widget.LinearLayout ratingLayout, androidx.recyclerview.widget.RecyclerView recyclerTopTags, androidx.recyclerview.widget.RecyclerView recyclerBottomTags) {
        // No local observable slots, as in the other product card base.
        super(bindingComponent, root, 0);
        this.mboundView1 = mboundView1;
        this.mboundView2 = mboundView2;
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductImage = cardViewProductImage;
        this.mboundView16 = mboundView16;
        this.mboundView3 = mboundView3;
        this.mTitle = mTitle;
        this.pager = pager;
        this.mboundView12 = mboundView12;
        this.mboundView13 = mboundView13;
        this.ratingLayout = ratingLayout;
        this.recyclerTopTags = recyclerTopTags;
        this.recyclerBottomTags = recyclerBottomTags;
    }

    /**
     * Abstract: the base only stores views, and the subclass decides how a new product reaches
     * them.
     */
    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    /**
     * Receives the boxed flag that mFavorite holds, so the type allows a null argument.
     */
    public abstract void setFavorite(java.lang.Boolean favorite);
}
