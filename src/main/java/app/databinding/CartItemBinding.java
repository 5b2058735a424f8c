/*
 * Abstract data-binding holder for one shopping-cart row. It keeps final references to the row's
 * title, subtitle, price, old-price, quantity and remove-icon views and its root layout, plus a
 * cartItem variable whose setter a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.basket.ShoppingCartItem;

public abstract class CartItemBinding extends ViewDataBinding {

    /**
     * Current cart-item variable; setCartItem is the abstract setter that subclasses implement for
     * it.
     */
    public ShoppingCartItem cartItem;

    public abstract void setCartItem(ShoppingCartItem cartItem);

    public final BaseTextViewRegular subtitleText;

    public final BaseTextViewBold titleText;

    public final AppCompatImageView removeImage;

    public final BaseTextViewBold priceText;

    public final BaseTextViewBold oldPriceText;

    public final BaseTextViewMedium quantityText;

    public final ConstraintLayout rootLayout;

    public CartItemBinding(Object $bindingComponent, View $root, BaseTextViewRegular subtitleText, BaseTextViewBold titleText, AppCompatImageView removeImage, BaseTextViewBold priceText, BaseTextViewBold oldPriceText, BaseTextViewMedium quantityText, ConstraintLayout rootLayout) {
        // The 0 registers no observable local fields at this level, so the constructor only stores
        // the view references.
        super($bindingComponent, $root, 0);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.removeImage = removeImage;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.quantityText = quantityText;
        this.rootLayout = rootLayout;
    }
}
