/*
 * Declares the view fields and the orderStatus variable for bindings of an order status row. The
 * row holds status, date, price and amount texts inside a ConstraintLayout root. Subclasses create
 * the binding from a layout and implement setOrderStatus.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.LastOrderStatusValue;

public abstract class OrderStatusBinding extends ViewDataBinding {
    // views
    public final BaseTextViewRegular statusText;
    public final BaseTextViewRegular dateText;
    public final BaseTextViewRegular priceText;
    public final BaseTextViewSemiBold amountText;
    public final ConstraintLayout rootLayout;

    // variables
    public LastOrderStatusValue orderStatus;

    public OrderStatusBinding(Object bindingComponent, View root
        , BaseTextViewRegular statusText
        , BaseTextViewRegular dateText
        , BaseTextViewRegular priceText
        , BaseTextViewSemiBold amountText
        , ConstraintLayout rootLayout
        ) {
        // Passes 0 as the count of observable local fields, so this binding registers no
        // observables.
        super(bindingComponent, root, 0);
        this.statusText = statusText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.amountText = amountText;
        this.rootLayout = rootLayout;
    }

    /**
     * The value is held in the public orderStatus field; each subclass decides how setting it
     * updates the views.
     */
    public abstract void setOrderStatus(LastOrderStatusValue orderStatus);

}
