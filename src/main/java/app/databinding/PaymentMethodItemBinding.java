/*
 * Declares the binding for a payment method row. It holds the card, icon and title views plus the
 * payment method, model and position variables, and leaves their setters to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import checkout.CheckoutFragmentOwnerC;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.payment.PaymentMethod;

public abstract class PaymentMethodItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final BaseTextViewRegular title;
    @Nullable
    public PaymentMethod mPaymentMethod;
    @Nullable
    public CheckoutFragmentOwnerC mModel;
    public int mPosition;

    /**
     * Keeps the three views passed in by the subclass constructor; the variables start as null and
     * 0.
     */
    public PaymentMethodItemBinding(final Object bindingComponent, @NonNull final View root, final CardView card, final AppCompatImageView icon, final BaseTextViewRegular title) {
        // The 0 passed here means the binding observes no local fields.
        super(bindingComponent, root, 0);
        this.card = card;
        this.icon = icon;
        this.title = title;
    }

    public abstract void setModel(@Nullable CheckoutFragmentOwnerC model);

    public abstract void setPaymentMethod(@Nullable PaymentMethod paymentMethod);

    public abstract void setPosition(int position);
}
