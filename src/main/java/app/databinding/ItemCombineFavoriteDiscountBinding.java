/*
 * Stores eleven views of a product card as final fields, among them a ViewPager2 with a
 * CircleIndicator3, a rating star row and two recyclers. It also holds three mutable binding
 * variables: a selection callback, an indicator flag and a product. The view fields are set once
 * by the constructor, and the variables start null. Product and indicatorVisible have abstract
 * setters that a concrete subclass implements. No setter is declared for callback.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductDetailBinding2: its views with ids and its variables.
 */
public abstract class ItemCombineFavoriteDiscountBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular textViewContainerLeft1;
    public final androidx.viewpager2.widget.ViewPager2 productDetailViewPager;
    /**
     * textViewMain is a BaseTextViewBoldWithLine, while textViewMain2 is a BaseTextViewBold. The
     * two main texts are different types and cannot be swapped in the constructor.
     */
    public final com.belrator.android.base.view.textview.BaseTextViewBoldWithLine textViewMain;
    public final com.belrator.android.base.view.textview.BaseTextViewBold textViewMain2;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewContainerLeft1;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewContainerLeft2;

    public app.callbacks.ProductSelectionCallback callback;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false. Code that unboxes it
     * must handle null first.
     */
    public Boolean indicatorVisible;
    public com.belrator.android.network.model.product.Product Product;

    /**
     * The views must be passed in the order the fields are declared. The two RecyclerView
     * parameters at the end share a type, so only their position decides which one is Left1 and
     * which is Left2.
     */
    public ItemCombineFavoriteDiscountBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, me.relex.circleindicator.CircleIndicator3 indicator, com.belrator.android.base.view.textview.BaseTextViewRegular textViewContainerLeft1, androidx.viewpager2.widget.ViewPager2 productDetailViewPager, com.belrator.android.base.view.textview.BaseTextViewBoldWithLine textViewMain, com.belrator.android.base.view.textview.BaseTextViewBold textViewMain2, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView recyclerViewContainerLeft1, androidx.recyclerview.widget.RecyclerView recyclerViewContainerLeft2) {
        super(bindingComponent, root, 0);
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.indicator = indicator;
        this.textViewContainerLeft1 = textViewContainerLeft1;
        this.productDetailViewPager = productDetailViewPager;
        this.textViewMain = textViewMain;
        this.textViewMain2 = textViewMain2;
        this.ratingStarsLayout = ratingStarsLayout;
        this.recyclerViewContainerLeft1 = recyclerViewContainerLeft1;
        this.recyclerViewContainerLeft2 = recyclerViewContainerLeft2;
    }

    /**
     * Declared abstract, so each concrete subclass decides how storing a new product leads to a
     * rebind. Nothing in this class assigns the Product field.
     */
    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setIndicatorVisible(Boolean indicatorVisible);
}
