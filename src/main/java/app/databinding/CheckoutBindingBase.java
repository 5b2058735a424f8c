/*
 * Ties a checkout screen's toolbar title and summary title to five nested bindings, one for each
 * embedded section, so section views are reached through those binding fields rather than
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding CheckoutBinding: its views with ids and its variables.
 */
public abstract class CheckoutBindingBase extends ViewDataBinding {
    /**
     * Fields typed as other binding classes give access to each section's own views, for example
     * deliveryAddressBinding followed by one of its view fields.
     */
    public final CheckBoxTextBinding deliveryAddressBinding;
    public final RelativeLayoutBinding2 deliveryTypeBinding;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold toolbarTitleText;
    public final SingleViewBinding orderContractBinding;
    public final com.belrator.android.base.view.textview.BaseTextViewBold checkoutSummaryTitle;
    public final PaymentMethodBinding paymentTypeBinding;
    public final BaseConstraintBinding shippingCompanyBinding;

    public CheckoutBindingBase(Object bindingComponent, View root, CheckBoxTextBinding deliveryAddressBinding, RelativeLayoutBinding2 deliveryTypeBinding, com.belrator.android.base.view.textview.BaseTextViewSemiBold toolbarTitleText, SingleViewBinding orderContractBinding, com.belrator.android.base.view.textview.BaseTextViewBold checkoutSummaryTitle, PaymentMethodBinding paymentTypeBinding, BaseConstraintBinding shippingCompanyBinding) {
        // Five observable slots are reserved here, a count equal to the number of nested binding
        // fields stored below.
        super(bindingComponent, root, 5);
        this.deliveryAddressBinding = deliveryAddressBinding;
        this.deliveryTypeBinding = deliveryTypeBinding;
        this.toolbarTitleText = toolbarTitleText;
        this.orderContractBinding = orderContractBinding;
        this.checkoutSummaryTitle = checkoutSummaryTitle;
        this.paymentTypeBinding = paymentTypeBinding;
        this.shippingCompanyBinding = shippingCompanyBinding;
    }
}
