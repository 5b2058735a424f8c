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
    public final com.belrator.android.base.view.textview.BaseTextViewRegular ratingCountText;
    public final androidx.viewpager2.widget.ViewPager2 productDetailViewPager;
    public final com.belrator.android.base.view.textview.BaseTextViewBoldWithLine textViewMain;
    public final com.belrator.android.base.view.textview.BaseTextViewBold textViewMain2;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView indicatorVisible;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewContainerLeft1;

    public Object textViewContainerLeft1;
    public Object callback;

    public ItemCombineFavoriteDiscountBinding(Object bindingComponent, View root, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, me.relex.circleindicator.CircleIndicator3 indicator, com.belrator.android.base.view.textview.BaseTextViewRegular ratingCountText, androidx.viewpager2.widget.ViewPager2 productDetailViewPager, com.belrator.android.base.view.textview.BaseTextViewBoldWithLine textViewMain, com.belrator.android.base.view.textview.BaseTextViewBold textViewMain2, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView indicatorVisible, androidx.recyclerview.widget.RecyclerView recyclerViewContainerLeft1) {
        super(bindingComponent, root, 0);
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.indicator = indicator;
        this.ratingCountText = ratingCountText;
        this.productDetailViewPager = productDetailViewPager;
        this.textViewMain = textViewMain;
        this.textViewMain2 = textViewMain2;
        this.ratingStarsLayout = ratingStarsLayout;
        this.indicatorVisible = indicatorVisible;
        this.recyclerViewContainerLeft1 = recyclerViewContainerLeft1;
    }

    public abstract void setProduct(com.belrator.android.network.model.product.Product product);

    public abstract void setIndicatorVisible(Boolean indicatorVisible);
}
