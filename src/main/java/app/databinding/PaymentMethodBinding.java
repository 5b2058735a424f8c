package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.payment.PaymentMethod;

/**
 * Payment method row base. It holds the title text, the root layout and the bound PaymentMethod,
 * which this class never sets.
 */
public abstract class PaymentMethodBinding extends ViewDataBinding {

    public final BaseTextViewRegular titleText;

    public final ConstraintLayout rootLayout;

    public PaymentMethod paymentMethod;

    public PaymentMethodBinding(Object dataBindingComponent, View view, BaseTextViewRegular baseTextViewRegular, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, 0);
        this.titleText = baseTextViewRegular;
        this.rootLayout = constraintLayout;
    }
}
