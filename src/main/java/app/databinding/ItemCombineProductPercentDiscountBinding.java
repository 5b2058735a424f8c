/*
 * Stores thirteen views of a product card as final fields, among them a discount description and a
 * discount price. It also holds three binding variables: mViewModel of type
 * ProductSelectionCallback, item and favorite. The constructor sets the view fields in the order
 * they are declared, and the variables start null. Item and favorite have abstract setters that a
 * concrete subclass implements. mViewModel has no setter declared and is a plain public field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding ProductCardBinding3: its views with ids and its variables.
 */
public abstract class ItemCombineProductPercentDiscountBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewMedium discountDescription;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold discountPrice;
    public final com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite;
    public final androidx.cardview.widget.CardView cardViewProduct;
    public final androidx.appcompat.widget.AppCompatImageView cardViewProductIcon;
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular productTitle;
    public final androidx.viewpager2.widget.ViewPager2 productViewPager;
    /**
     * subtitleTxt and titleTxt are both AppCompatTextView and are neighbouring constructor
     * parameters. They sit in the same positions as oldPriceView and priceView on the basket
     * discount card. Only the argument order decides which is which.
     */
    public final androidx.appcompat.widget.AppCompatTextView subtitleTxt;
    public final androidx.appcompat.widget.AppCompatTextView titleTxt;
    public final android.widget.LinearLayout ratingStarsLayout;
    public final androidx.recyclerview.widget.RecyclerView topTagsRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView viewBottomTagsRecycler;

    /**
     * The field is named mViewModel but typed ProductSelectionCallback. What it holds is a
     * selection callback, not a view model.
     */
    public app.callbacks.ProductSelectionCallback mViewModel;
    public com.belrator.android.network.model.product.Product item;
    /**
     * This is a boxed java.lang.Boolean, so it can be null as well as true or false. setFavorite
     * also accepts null.
     */
    public java.lang.Boolean favorite;

    public ItemCombineProductPercentDiscountBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewMedium discountDescription, com.belrator.android.base.view.textview.BaseTextViewSemiBold discountPrice, com.belrator.android.base.view.button.BaseAppCompatButton basketFromFavorite, androidx.cardview.widget.CardView cardViewProduct, androidx.appcompat.widget.AppCompatImageView cardViewProductIcon, me.relex.circleindicator.CircleIndicator3 indicator, com.belrator.android.base.view.textview.BaseTextViewRegular productTitle, androidx.viewpager2.widget.ViewPager2 productViewPager, androidx.appcompat.widget.AppCompatTextView subtitleTxt, androidx.appcompat.widget.AppCompatTextView titleTxt, android.widget.LinearLayout ratingStarsLayout, androidx.recyclerview.widget.RecyclerView topTagsRecyclerView, androidx.recyclerview.widget.RecyclerView viewBottomTagsRecycler) {
        // A local field count of 0 means no observable objects are watched for this layout.
        super(bindingComponent, root, 0);
        this.discountDescription = discountDescription;
        this.discountPrice = discountPrice;
        this.basketFromFavorite = basketFromFavorite;
        this.cardViewProduct = cardViewProduct;
        this.cardViewProductIcon = cardViewProductIcon;
        this.indicator = indicator;
        this.productTitle = productTitle;
        this.productViewPager = productViewPager;
        this.subtitleTxt = subtitleTxt;
        this.titleTxt = titleTxt;
        this.ratingStarsLayout = ratingStarsLayout;
        this.topTagsRecyclerView = topTagsRecyclerView;
        this.viewBottomTagsRecycler = viewBottomTagsRecycler;
    }

    /**
     * Declared abstract, so the concrete subclass decides how storing an item leads to a rebind.
     * Nothing in this class assigns the item field.
     */
    public abstract void setItem(com.belrator.android.network.model.product.Product item);

    /**
     * The boxed parameter type lets callers pass null. The subclass has to decide what a null
     * favorite means for the card.
     */
    public abstract void setFavorite(java.lang.Boolean favorite);
}
