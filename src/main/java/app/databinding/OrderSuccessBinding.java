/*
 * Keeps the views of an order confirmation screen, namely the continue and order detail actions, a
 * close icon and the date, total, order id and payment texts, along with a writable view model
 * field. The constructor stores each passed view in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding OrderSuccessBindingImpl: its views with ids and its variables.
 */
public abstract class OrderSuccessBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewBold continueShoppingButton;
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    public final com.belrator.android.base.view.textview.BaseTextViewBold orderDetailButton;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular dateText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular totalText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular orderIdText;
    public final com.belrator.android.base.view.textview.BaseTextViewRegular paymentLabelText;

    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public com.belrator.android.ui.checkout.payment.OrderSuccessViewModel viewModel;

    public OrderSuccessBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewBold continueShoppingButton, androidx.appcompat.widget.AppCompatImageView ivClose, com.belrator.android.base.view.textview.BaseTextViewBold orderDetailButton, com.belrator.android.base.view.textview.BaseTextViewRegular dateText, com.belrator.android.base.view.textview.BaseTextViewRegular totalText, com.belrator.android.base.view.textview.BaseTextViewRegular orderIdText, com.belrator.android.base.view.textview.BaseTextViewRegular paymentLabelText) {
        // Zero local observable slots: this binding watches no observable fields of its own.
        super(bindingComponent, root, 0);
        this.continueShoppingButton = continueShoppingButton;
        this.ivClose = ivClose;
        this.orderDetailButton = orderDetailButton;
        // The four regular text views share one type, so only argument position keeps date, total,
        // order id and payment label apart.
        this.dateText = dateText;
        this.totalText = totalText;
        this.orderIdText = orderIdText;
        this.paymentLabelText = paymentLabelText;
    }
}
