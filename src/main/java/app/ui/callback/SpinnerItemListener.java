/*
 * Reacts to spinner selections in a CreditCardView or a PhoneEditText, chosen by kind. Kinds 0 and
 * 1 copy the chosen expiry month or year into its text field. Position 0 clears that field and
 * gives it the error background. Otherwise the user is steered to whichever expiry part is still
 * empty, or to the CVV field once both are filled. Any other kind treats the target as a
 * PhoneEditText. The target must be the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.ui.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belrator.android.ui.component.CreditCardView;
import com.belrator.android.ui.component.PhoneEditText;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    /**
     * Each branch casts this to CreditCardView or PhoneEditText according to kind.
     */
    public final RelativeLayout target;

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int i = this.kind;
        // Set to 1 when the other expiry field's text is empty.
        int empty = 0;
        RelativeLayout relativeLayout = this.target;
        switch (i) {
            // expiry month spinner
            case 0: {
                CreditCardView creditCardView = (CreditCardView) relativeLayout;
                // Position 0 counts as no month chosen: the field is cleared and shown with the
                // error background.
                if (position == 0) {
                    creditCardView.getBinding().cardExpireDateMonthEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                    creditCardView.getBinding().cardExpireDateMonthEditText.setText("");
                } else {
                    creditCardView.getBinding().cardExpireDateMonthEditText.setBackgroundResource(R.drawable.bg_edittext);
                    // Copies the text of the selected spinner item into the month field and
                    // restores the normal background.
                    creditCardView.getBinding().cardExpireDateMonthEditText.setText(creditCardView.getBinding().cardExpireDateMonthSpinner.getSelectedItem().toString());
                    CharSequence text = creditCardView.getBinding().cardExpireDateYearEditText.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.cardExpireDateYearEditText.text");
                    // With the year still empty, clicking the year spinner opens it so the user
                    // picks the year next.
                    if (text.length() == 0) {
                        empty = 1;
                    }
                    if (empty != 0) {
                        creditCardView.getBinding().cardExpireDateYearSpinner.performClick();
                        // Leaving the switch here ends the method, the same as the return below.
                        break;
                    }
                }
                return;
            }
            // expiry year spinner
            case 1: {
                // As for the month, position 0 clears the year field and marks it with the error
                // background.
                if (position == 0) {
                    CreditCardView creditCardView2 = (CreditCardView) relativeLayout;
                    creditCardView2.getBinding().cardExpireDateYearEditText.setText("");
                    creditCardView2.getBinding().cardExpireDateYearEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                } else {
                    CreditCardView creditCardView3 = (CreditCardView) relativeLayout;
                    creditCardView3.getBinding().cardExpireDateYearEditText.setBackgroundResource(R.drawable.bg_edittext);
                    creditCardView3.getBinding().cardExpireDateYearEditText.setText(creditCardView3.getBinding().cardExpireDateYearSpinner.getSelectedItem().toString());
                    CharSequence text2 = creditCardView3.getBinding().cardExpireDateMonthEditText.getText();
                    Intrinsics.checkNotNullExpressionValue(text2, "binding.cardExpireDateMonthEditText.text");
                    // With the year set, an empty month sends a click to the month field; with
                    // both filled, focus moves on to the CVV field.
                    if (text2.length() == 0) {
                        empty = 1;
                    }
                    if (empty != 0) {
                        creditCardView3.getBinding().cardExpireDateMonthEditText.performClick();
                    } else {
                        creditCardView3.getBinding().cardCvvEditText.requestFocus();
                    }
                }
                CharSequence text3 = ((CreditCardView) relativeLayout).getBinding().cardExpireDateMonthEditText.getText();
                Intrinsics.checkNotNullExpressionValue(text3, "binding.cardExpireDateMonthEditText.text");
                text3.length();
                return;
            }
            // phone spinner
            default: {
                PhoneEditText phoneEditText = (PhoneEditText) relativeLayout;
                // A country is selected only after a user touch has been recorded; without one the
                // selection changes nothing here.
                if (phoneEditText.getDidUserTouch()) {
                    phoneEditText.setDidUserTouch(true);
                    // Passes the owner and the selected position to PhoneEditText's static country
                    // selection.
                    PhoneEditText.selectCountry(phoneEditText, position);
                }
            }
        }
    }

    /**
     * With nothing selected, all fields stay as they are.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    public SpinnerItemListener(RelativeLayout relativeLayout, int i) {
        this.kind = i;
        this.target = relativeLayout;
    }
}
