/*
 * Validates one field of the order-tracking form when it gains or loses focus, chosen by the type
 * given at construction: 0 for the e-mail field, any other value for the order-number field. When
 * the field loses focus with a bad value, it gets a localized message, an error background and
 * padding. In every other case, including gaining focus, the message is emptied and the rounded
 * background and padding are restored. This clearing is where the marks set by
 * OrderTrackClickListener are removed.
 */
package app.ordertrack;

import android.util.Patterns;
import android.view.View;

import app.common.AppUtils;
import app.databinding.FragmentOrderTrackBinding;
import app.util.PhoneLengthRule;

import util.ViewUtils;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.ui.profile.ordertrack.OrderTrackFragment;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class OrderTrackFocusListener implements View.OnFocusChangeListener {

    public static final int DEFAULT_INT = 0;
    /**
     * Selects which field this listener checks.
     */
    public final int type;
    public final OrderTrackFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Type 0 validates the e-mail field, any other type the order number field.
        if (type != DEFAULT_INT) {
            OrderTrackFragment trackFragment = fragment;
            Intrinsics.checkNotNullParameter(trackFragment, "this$0");
            boolean orderNumberEmpty;
            if (((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo.length() == 0) {
                orderNumberEmpty = true;
            } else {
                orderNumberEmpty = false;
            }
            // Leaving an empty order field shows the enter-number message; while the field has
            // focus nothing is flagged.
            if (orderNumberEmpty && !hasFocus) {
                ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextOrderNo.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.enterOrderNumber));
                BaseEditText orderNoField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo;
                Intrinsics.checkNotNullExpressionValue(orderNoField, "binding.edtOrderNo");
                ViewUtils.showErrorBackground(orderNoField);
                ViewUtils.applyPadding(orderNoField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
            } else {
                boolean leftNonEmpty;
                // True only when focus was lost with some text, so gaining focus always falls
                // through to clearing.
                if (hasFocus || ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo.length() <= 0) {
                    leftNonEmpty = false;
                } else {
                    leftNonEmpty = true;
                }
                // For example, leaving the field with 12 characters shows the format message,
                // while 13 or more clears the message and restores the rounded background with 9,
                // 5, 9, 5 dp padding.
                if (leftNonEmpty && ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo.length() < 13) {
                    ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextOrderNo.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.orderNumberErrorMessage));
                    BaseEditText orderNoField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo;
                    Intrinsics.checkNotNullExpressionValue(orderNoField, "binding.edtOrderNo");
                    ViewUtils.showErrorBackground(orderNoField);
                    ViewUtils.applyPadding(orderNoField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
                } else {
                    ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextOrderNo.setText("");
                    ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo.setBackgroundResource(R.drawable.rounded_rectangle);
                    ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo.setPadding(ViewUtils.dpToPx(9), ViewUtils.dpToPx(5), ViewUtils.dpToPx(9), ViewUtils.dpToPx(5));
                }
            }

        } else {
            OrderTrackFragment trackFragment = fragment;
            Intrinsics.checkNotNullParameter(trackFragment, "this$0");
            boolean emailEmpty;
            if (((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail.length() == 0) {
                emailEmpty = true;
            } else {
                emailEmpty = false;
            }
            // Leaving an empty e-mail field shows the enter-e-mail message.
            if (emailEmpty && !hasFocus) {
                ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextEmail.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.pleaseEnterEmail));
                BaseEditText emailField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail;
                Intrinsics.checkNotNullExpressionValue(emailField, "binding.edtEmail");
                ViewUtils.showErrorBackground(emailField);
                ViewUtils.applyPadding(emailField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
            } else {
                // The pattern is checked only on focus loss. A mismatch such as "abc" marks the
                // field and returns before the clearing below, while gaining focus always clears.
                if (!hasFocus) {
                    String email = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail.getText().toString();
                    Intrinsics.checkNotNullParameter(email, "email");
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextEmail.setText(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.enterValidEmail));
                        BaseEditText emailField = ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail;
                        Intrinsics.checkNotNullExpressionValue(emailField, "binding.edtEmail");
                        ViewUtils.showErrorBackground(emailField);
                        ViewUtils.applyPadding(emailField, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
                        return;
                    }
                }

                ((FragmentOrderTrackBinding) trackFragment.getBinding()).errortextEmail.setText("");
                ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail.setBackgroundResource(R.drawable.rounded_rectangle);
                ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail.setPadding(ViewUtils.dpToPx(9), ViewUtils.dpToPx(5), ViewUtils.dpToPx(9), ViewUtils.dpToPx(5));
            }
        }
    }

    /**
     * The binding is read on each focus change, not captured here.
     */
    public OrderTrackFocusListener(OrderTrackFragment trackFragment, int i) {
        this.type = i;
        this.fragment = trackFragment;
    }
}
