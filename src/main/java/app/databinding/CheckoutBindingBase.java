package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding CheckoutBinding: its views with ids and its variables.
 */
public abstract class CheckoutBindingBase extends ViewDataBinding {
    public final DeliveryAddressFragmentBinding deliveryAddressBinding;
    public final DeliveryTypeFragmentBinding deliveryTypeBinding;
    public final com.belrator.android.base.view.textview.BaseTextViewSemiBold toolbarTitleText;
    public final OrderContractFragmentBinding orderContractBinding;
    public final com.belrator.android.base.view.textview.BaseTextViewBold checkoutSummaryTitle;
    public final PaymentTypeFragmentBinding paymentTypeBinding;
    public final ShippingCompanyFragmentBinding shippingCompanyBinding;

    public CheckoutBindingBase(Object bindingComponent, View root, DeliveryAddressFragmentBinding deliveryAddressBinding, DeliveryTypeFragmentBinding deliveryTypeBinding, com.belrator.android.base.view.textview.BaseTextViewSemiBold toolbarTitleText, OrderContractFragmentBinding orderContractBinding, com.belrator.android.base.view.textview.BaseTextViewBold checkoutSummaryTitle, PaymentTypeFragmentBinding paymentTypeBinding, ShippingCompanyFragmentBinding shippingCompanyBinding) {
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
