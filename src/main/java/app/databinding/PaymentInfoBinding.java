/*
 * Holds the title and icon views of a payment-info row and a PaymentInfo variable whose setter
 * subclasses supply. The 0 passed to super means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.model.order.PaymentInfo;

public abstract class PaymentInfoBinding extends ViewDataBinding {

    // variables
    public PaymentInfo paymentInfo;

    // views
    public final BaseTextViewBold titleText;
    public final AppCompatImageView iconImageView;

    public PaymentInfoBinding(Object _bindingComponent, View _root, BaseTextViewBold titleText,
                                 AppCompatImageView iconImageView) {
        super(_bindingComponent, _root, 0);

        this.titleText = titleText;
        this.iconImageView = iconImageView;
    }

    public abstract void setPaymentInfo(PaymentInfo paymentInfo);
}
