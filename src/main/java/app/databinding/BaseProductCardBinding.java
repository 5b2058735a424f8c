/*
 * Holds the views and variables of a product-card layout for Android data binding. A subclass maps
 * the layout, passes each view to the constructor, which stores it in a public final field, and
 * implements setProduct and setShowIndicator. Besides product and showIndicator, the class has
 * three Object-typed variables whose use is left to the subclass and callers. Views include the
 * image pager with a circle indicator, price and discount texts, rating stars and two tag lists.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding5: its views with ids and its variables.
 */
public abstract class BaseProductCardBinding extends ViewDataBinding {
    /**
     * Discount price and description use bold and semibold types; the product name and price below
     * are regular weight.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBold discountPriceText;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold discountDescriptionText;
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular totalRateCountText;
    /**
     * The image ViewPager2 is named view1 in this layout, unlike productImagesPager in the other
     * product bindings.
     */
    public final androidx.viewpager2.widget.ViewPager2 view1;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular productName;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular productPrice;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsList;
    /**
     * Bottom tag list, spelled tpbottomTagsList; it is the same RecyclerView type as topTagsList,
     * so the two can be confused by position.
     */
    public final androidx.recyclerview.widget.RecyclerView tpbottomTagsList;

    /**
     * Typed as Object, so no compile-time check limits what is stored in productImage,
     * productThumbnail or callback.
     */
    public Object productImage;
    public Object productThumbnail;
    public Object callback;
    public com.belrator.android.network.model.product.Product product;
    /**
     * Boxed Boolean that the subclass sets through setShowIndicator; it is null before any call.
     */
    public Boolean showIndicator;

    /**
     * Views are stored by position. Several share a type (regular text views, the two
     * RecyclerViews), so a reordered call compiles but binds wrong views.
     */
    public BaseProductCardBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold discountPriceText, com.belrator.android.base.view.textview.BaseTextViewSemiBold discountDescriptionText, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, me.relex.circleindicator.CircleIndicator3 indicator, com.belrator.android.base.view.textview.BaseTextViewRegular totalRateCountText, androidx.viewpager2.widget.ViewPager2 view1, com.belrator.android.base.view.textview.BaseTextViewRegular productName, com.belrator.android.base.view.textview.BaseTextViewRegular productPrice, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView topTagsList, androidx.recyclerview.widget.RecyclerView tpbottomTagsList) {
        super(bindingComponent, root, 0);
        this.discountPriceText = discountPriceText;
        this.discountDescriptionText = discountDescriptionText;
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.indicator = indicator;
        this.totalRateCountText = totalRateCountText;
        this.view1 = view1;
        this.productName = productName;
        this.productPrice = productPrice;
        this.ratingStarsLayout = ratingStarsLayout;
        this.topTagsList = topTagsList;
        this.tpbottomTagsList = tpbottomTagsList;
    }

    /**
     * Implemented by the subclass; the declared way to supply the product shown on the card.
     */
    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    /**
     * The indicator flag is named showIndicator here, where the other product bindings use
     * indicatorVisible.
     */
    public abstract void setShowIndicator(Boolean showIndicator);
}
