/*
 * Declares the base for a shopping-cart row binding. It holds eighteen typed view references and
 * two bindable variables, a ShoppingCartCallback handler and a ShoppingCartItem, and leaves both
 * setters abstract. A concrete subclass passes every view into the constructor and implements
 * setHandler and setItem, which decide how those variables reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ShoppingCartCallback;

import com.daimajia.swipe.SwipeLayout;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.basket.ShoppingCartItem;

/**
 * Abstract, so it is used through a subclass that supplies the views and the two setters.
 */
public abstract class ShoppingCartItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final BaseTextViewRegular titleText;
    @NonNull
    public final BaseTextViewBold priceText;
    @NonNull
    public final BaseTextViewRegular originalPriceText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final BaseTextViewRegular sizeText;
    @NonNull
    public final BaseTextViewMedium colorText;
    @NonNull
    public final BaseTextViewMedium quantityText;
    @NonNull
    public final BaseTextViewBold totalText;
    @NonNull
    public final AppCompatImageView deleteImage;
    @NonNull
    public final BaseTextViewBold removeText;
    @NonNull
    public final BaseTextViewMedium editText;
    @NonNull
    public final BaseTextViewBold discountText;
    @NonNull
    public final BaseTextViewRegular stockText;
    /**
     * The row's swipe container, from the com.daimajia.swipe library.
     */
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final BaseTextViewMedium brandText;
    @NonNull
    public final ConstraintLayout itemLayout;

    @Bindable
    public ShoppingCartCallback mHandler;


    /**
     * Public and not final, so both the subclass setter and outside code can reassign it.
     */
    @Bindable
    public ShoppingCartItem mShoppingCartItem;

    public ShoppingCartItemBinding(Object _bindingComponent, View _root,
                                      ConstraintLayout containerLayout, LinearLayout actionsLayout, BaseTextViewRegular titleText,
                                      BaseTextViewBold priceText, BaseTextViewRegular originalPriceText, ConstraintLayout contentLayout,
                                      BaseTextViewRegular sizeText, BaseTextViewMedium colorText, BaseTextViewMedium quantityText,
                                      BaseTextViewBold totalText, AppCompatImageView deleteImage, BaseTextViewBold removeText,
                                      BaseTextViewMedium editText, BaseTextViewBold discountText, BaseTextViewRegular stockText,
                                      SwipeLayout swipeLayout, BaseTextViewMedium brandText, ConstraintLayout itemLayout) {
        // The 0 tells ViewDataBinding that this layout observes no local fields, so there is
        // nothing for onFieldChange to track.
        super(_bindingComponent, _root, 0);
        // @NonNull on these fields is only an annotation, and each view is stored exactly as
        // passed.
        this.containerLayout = containerLayout;
        this.actionsLayout = actionsLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.contentLayout = contentLayout;
        this.sizeText = sizeText;
        this.colorText = colorText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.deleteImage = deleteImage;
        this.removeText = removeText;
        this.editText = editText;
        this.discountText = discountText;
        this.stockText = stockText;
        this.swipeLayout = swipeLayout;
        this.brandText = brandText;
        this.itemLayout = itemLayout;
    }

    public abstract void setHandler(@Nullable ShoppingCartCallback handler);

    public abstract void setItem(@Nullable ShoppingCartItem item);

}
