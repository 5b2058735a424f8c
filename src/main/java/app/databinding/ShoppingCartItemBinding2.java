/*
 * Declares an abstract binding base for a shopping-cart row. Its constructor stores thirteen view
 * references, from the row layout and text fields to the product image and the basket-badge
 * layout. It also keeps slots for the cart item and a callback, which concrete subclasses are
 * expected to fill through the two abstract setters. Subclasses pass the found views to this
 * constructor and then do the actual binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ShoppingCartCallback;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.basket.ShoppingCartItem;

public abstract class ShoppingCartItemBinding2 extends androidx.databinding.ViewDataBinding {
    /**
     * Both public fields start null, and nothing in this class assigns them.
     */
    public ShoppingCartItem mItem;
    public ShoppingCartCallback mViewModel;
    public final RelativeLayout layoutRoot;
    public final BaseTextViewMedium textProductName;
    public final LinearLayout layoutOptions;
    public final BaseTextViewRegular textOldPrice;
    public final BaseTextViewRegular textPrice;
    public final BaseTextViewBold textDiscountPrice;
    public final BaseTextViewMedium textBrand;
    public final AppCompatImageView imageProduct;
    public final BaseTextViewBold textQuantity;
    public final BaseTextViewBold textTotal;
    public final BaseTextViewBold textSubtotal;
    public final BaseTextViewMedium textSize;
    public final ConstraintLayout layoutBasketBadge;

    public ShoppingCartItemBinding2(Object _bindingComponent, View _root
        , RelativeLayout layoutRoot, BaseTextViewMedium textProductName, LinearLayout layoutOptions,
        BaseTextViewRegular textOldPrice, BaseTextViewRegular textPrice, BaseTextViewBold textDiscountPrice,
        BaseTextViewMedium textBrand, AppCompatImageView imageProduct, BaseTextViewBold textQuantity,
        BaseTextViewBold textTotal, BaseTextViewBold textSubtotal, BaseTextViewMedium textSize,
        ConstraintLayout layoutBasketBadge) {
        // Passes 0 as the count of observed local fields, so this base sets up no tracking of
        // observable data.
        super(_bindingComponent, _root, 0);
        this.layoutRoot = layoutRoot;
        this.textProductName = textProductName;
        this.layoutOptions = layoutOptions;
        this.textOldPrice = textOldPrice;
        this.textPrice = textPrice;
        this.textDiscountPrice = textDiscountPrice;
        this.textBrand = textBrand;
        this.imageProduct = imageProduct;
        this.textQuantity = textQuantity;
        this.textTotal = textTotal;
        this.textSubtotal = textSubtotal;
        this.textSize = textSize;
        this.layoutBasketBadge = layoutBasketBadge;
    }
    /**
     * Each concrete subclass decides how storing the callback or the item marks it dirty and
     * triggers a rebind.
     */
    public abstract void setViewModel(ShoppingCartCallback viewModel);

    public abstract void setItem(ShoppingCartItem item);
}
