/*
 * Reacts to LiveData values for PhoneVerificationDialogFragment, and action chooses how each value
 * is handled. Actions 0, 2 and 4 read a ConfirmationErrorMessage and show its text in errorText
 * when its type is the activation-code or phone field. Actions 1 and 3 take a success entity as
 * the end of the flow. They cancel the countdown timer, dismiss the dialog and navigate to the
 * personal info screen with a success flag and a localized message. Any other action reads an
 * IsPhoneNumberUpdateableEntity and, on a true result, prefixes the stored phone number.
 */
package app.sms.register;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import kotlin.text.StringsKt;

import app.databinding.InputFormBinding;
import app.common.AppUtils;
import com.belrator.android.model.confirmation.ConfirmationErrorMessage;
import com.belrator.android.model.confirmation.ConfirmationFields;
import com.belrator.android.network.entity.ConfirmPhoneNumberEntity;
import com.belrator.android.network.entity.IsPhoneNumberUpdateableEntity;
import com.belrator.android.network.entity.ValidatePhoneNumberEntity;

import ro.belrator.global.R;

public final class PhoneVerificationObserver implements Observer {
    /**
     * Picks the branch in onChanged; the observed value must have the type that branch casts to,
     * or a ClassCastException is thrown.
     */
    public final int action;

    public final PhoneVerificationDialogFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        PhoneVerificationDialogFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                ConfirmationErrorMessage message = (ConfirmationErrorMessage) t;
                int type = message.getType();
                // Both field types set the same errorText; messages for any other type are dropped
                // and leave errorText unchanged.
                if (type == ConfirmationFields.ACTIVATION_CODE.getId()) {
                    ((InputFormBinding) fragment.getBinding()).errorText.setText(message.getMessage());
                } else if (type == ConfirmationFields.PHONE.getId()) {
                    ((InputFormBinding) fragment.getBinding()).errorText.setText(message.getMessage());
                }
                return;
            }
            case 1: {
                ValidatePhoneNumberEntity entity = (ValidatePhoneNumberEntity) t;
                // Cancels the countdown, if one was started, before leaving the screen.
                CountDownTimer countDownTimer = fragment.timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // getDialog() is null when the fragment is not showing as a dialog; navigation
                // still happens then.
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                Bundle bundle = new Bundle();
                // Keys come from the fragment's getters; the flag is always true on this path.
                bundle.putBoolean(fragment.getChangePhoneSuccessKey(), true);
                String savedMessage = AppUtils.getLocalizedStringFromFragment(fragment, R.string.phoneNumberSavedSuccessfully);
                bundle.putString(fragment.getChangePhoneSuccessMessageKey(), savedMessage);
                FragmentActivity activity = fragment.requireActivity();
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached, so this must run while attached.
                Navigation.findNavController(activity, R.id.navHostFragment)
                        .navigate(R.id.action_phoneVerificationFragment_to_personalInfoFragment, bundle);
                return;
            }
            case 2: {
                ConfirmationErrorMessage message = (ConfirmationErrorMessage) t;
                int type = message.getType();
                if (type == ConfirmationFields.ACTIVATION_CODE.getId()) {
                    ((InputFormBinding) fragment.getBinding()).errorText.setText(message.getMessage());
                } else if (type == ConfirmationFields.PHONE.getId()) {
                    ((InputFormBinding) fragment.getBinding()).errorText.setText(message.getMessage());
                }
                return;
            }
            case 3: {
                // The entity's fields are not read; its arrival alone means success.
                ConfirmPhoneNumberEntity entity = (ConfirmPhoneNumberEntity) t;
                CountDownTimer countDownTimer = fragment.timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean(fragment.getChangePhoneSuccessKey(), true);
                String savedMessage = AppUtils.getLocalizedStringFromFragment(fragment, R.string.phoneNumberSavedSuccessfully);
                bundle.putString(fragment.getChangePhoneSuccessMessageKey(), savedMessage);
                FragmentActivity activity = fragment.requireActivity();
                Navigation.findNavController(activity, R.id.navHostFragment)
                        .navigate(R.id.action_phoneVerificationFragment_to_personalInfoFragment, bundle);
                return;
            }
            case 4: {
                ConfirmationErrorMessage message = (ConfirmationErrorMessage) t;
                int type = message.getType();
                if (type == ConfirmationFields.ACTIVATION_CODE.getId()) {
                    ((InputFormBinding) fragment.getBinding()).errorText.setText(message.getMessage());
                } else if (type == ConfirmationFields.PHONE.getId()) {
                    ((InputFormBinding) fragment.getBinding()).errorText.setText(message.getMessage());
                }
                return;
            }
            default: {
                IsPhoneNumberUpdateableEntity entity = (IsPhoneNumberUpdateableEntity) t;
                // A false result leaves phoneNumber unchanged.
                if (entity.getResult()) {
                    // E.g. "0123" becomes "9" + "0123" = "90123", and "123" becomes "90" + "123" =
                    // "90123", so both forms end with the same prefix.
                    String phoneNumber = fragment.phoneNumber;
                    // Prefix the country code, reusing a leading "0" when present.
                    fragment.phoneNumber = (phoneNumber != null && StringsKt.startsWith(phoneNumber, "0", false))
                            ? "9" + fragment.phoneNumber
                            : "90" + fragment.phoneNumber;
                }
                return;
            }
        }
    }

    public PhoneVerificationObserver(PhoneVerificationDialogFragment phoneVerificationDialogFragment, int action) {
        this.action = action;
        this.fragment = phoneVerificationDialogFragment;
    }
}
