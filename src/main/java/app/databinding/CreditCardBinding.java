/*
 * A plain view binding for the card form rather than a data binding: it keeps the root view and
 * typed references to the number, expiry, CVV, name, logo and installment views, with no
 * variables, binding component or observed fields. Callers reach the views through the public
 * final fields and the container through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.component.NameSurnameEditText;

/** View binding of layout/credit_card_view: the card form's views that CreditCardView uses. */
public final class CreditCardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    private final View rootView;
    public final BaseEditText cardCvvEditText;
    public final ImageView cardCvvImageView;
    /**
     * The expiry month and year each appear twice, as an edit text and as a spinner, so code
     * reading the expiry date has to know which of the two pairs it is using.
     */
    public final BaseEditText cardExpireDateMonthEditText;
    public final Spinner cardExpireDateMonthSpinner;
    public final BaseEditText cardExpireDateYearEditText;
    public final Spinner cardExpireDateYearSpinner;
    public final BaseEditText cardNumberEditText;
    public final ConstraintLayout cardNumberLayout;
    public final AppCompatImageView cvvInfoImageView;
    public final BaseTextViewSemiBold installmentInfoTextView;
    public final RecyclerView installmentRecyclerView;
    public final ImageView logoImageView;
    public final NameSurnameEditText nameSurnameEditText;

    /**
     * Unlike the data binding bases, there is no super call with a component or slot count; the
     * constructor only stores the given references.
     */
    public CreditCardBinding(View rootView, BaseEditText cardCvvEditText, ImageView cardCvvImageView, BaseEditText cardExpireDateMonthEditText, Spinner cardExpireDateMonthSpinner, BaseEditText cardExpireDateYearEditText, Spinner cardExpireDateYearSpinner, BaseEditText cardNumberEditText, ConstraintLayout cardNumberLayout, AppCompatImageView cvvInfoImageView, BaseTextViewSemiBold installmentInfoTextView, RecyclerView installmentRecyclerView, ImageView logoImageView, NameSurnameEditText nameSurnameEditText) {
        this.rootView = rootView;
        this.cardCvvEditText = cardCvvEditText;
        this.cardCvvImageView = cardCvvImageView;
        this.cardExpireDateMonthEditText = cardExpireDateMonthEditText;
        this.cardExpireDateMonthSpinner = cardExpireDateMonthSpinner;
        this.cardExpireDateYearEditText = cardExpireDateYearEditText;
        this.cardExpireDateYearSpinner = cardExpireDateYearSpinner;
        this.cardNumberEditText = cardNumberEditText;
        this.cardNumberLayout = cardNumberLayout;
        this.cvvInfoImageView = cvvInfoImageView;
        this.installmentInfoTextView = installmentInfoTextView;
        this.installmentRecyclerView = installmentRecyclerView;
        this.logoImageView = logoImageView;
        this.nameSurnameEditText = nameSurnameEditText;
    }

    /**
     * Returns the same root reference passed to the constructor on every call.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
