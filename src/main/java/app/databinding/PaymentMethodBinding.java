/*
 * Holds the views and the variable shared by payment method item bindings: a title text, the root
 * layout and the PaymentMethod shown.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding PaymentTypeBinding: its views with ids and its variables.
 */
public abstract class PaymentMethodBinding extends ViewDataBinding {
    public final com.belrator.android.base.view.textview.BaseTextViewRegular title;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public com.belrator.android.network.model.payment.PaymentMethod paymentMethod;

    public PaymentMethodBinding(Object bindingComponent, View root, com.belrator.android.base.view.textview.BaseTextViewRegular title, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        // The 0 tells ViewDataBinding that this layout tracks no observable fields.
        super(bindingComponent, root, 0);
        this.title = title;
        this.rootLayout = rootLayout;
    }
}
