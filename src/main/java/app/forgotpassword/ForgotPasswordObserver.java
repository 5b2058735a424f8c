/*
 * Reacts to view-model output for the forgot-password screen; the type given at construction sets
 * which output it handles. For type 0, a response with status code 200 sets a fragment result and
 * navigates up, and any other response shows its status message, if present, in the message view.
 * Any other type receives a login error message and shows its text for four recognised field
 * kinds, ignoring all others.
 */
package app.forgotpassword;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.belrator.android.model.BaseStatus;
import com.belrator.android.model.login.LoginErrorMessage;
import com.belrator.android.model.login.LoginFields;
import com.belrator.android.network.entity.BaseEntity;
import com.belrator.android.ui.profile.forgotpassword.ForgotPasswordFragment;

import app.databinding.ForgotPasswordFragmentBinding;

import ro.belrator.global.R;

public final class ForgotPasswordObserver implements Observer {
    public final int type;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordObserver(ForgotPasswordFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // 0: result of the request; otherwise: login field errors
        switch (type) {
            case 0: {
                BaseEntity entity = (BaseEntity) value;
                BaseStatus status = entity.getStatus();
                Integer code;
                // Success needs a non-null status with a code of exactly 200. A missing status or
                // code counts as failure and goes to the message branch.
                if (status != null && (code = status.getCode()) != null && code.intValue() == 200) {
                    Bundle bundle = new Bundle();
                    // The result bundle holds -1 under DELETE_ACCOUNT_BUNDLE and is set under the
                    // request key DELETE_ACCOUNT_RESULT. It is stored before navigateUp pops this
                    // screen.
                    bundle.putInt("DELETE_ACCOUNT_BUNDLE", -1);
                    FragmentKt.setFragmentResult(fragment, "DELETE_ACCOUNT_RESULT", bundle);
                    FragmentActivity activity = fragment.requireActivity();
                    Navigation.findNavController(activity, R.id.navHostFragment).navigateUp();
                } else {
                    BaseStatus errorStatus = entity.getStatus();
                    // A failure response with no status, or with no message, shows nothing.
                    if (errorStatus != null) {
                        String message = errorStatus.getMessage();
                        if (message != null) {
                            ((ForgotPasswordFragmentBinding) fragment.getBinding()).messageView.show(message, 1);
                        }
                    }
                }
                return;
            }
            default: {
                LoginErrorMessage message = (LoginErrorMessage) value;
                int messageType = message.getType();
                // All four recognised types are shown the same way; a type matching none of the
                // four ids is silently ignored.
                if (messageType == LoginFields.ERROR.getId()) {
                    ((ForgotPasswordFragmentBinding) fragment.getBinding()).messageView.show(message.getMessage(), 1);
                } else if (messageType == LoginFields.EMPTY_PASSWORD.getId()) {
                    ((ForgotPasswordFragmentBinding) fragment.getBinding()).messageView.show(message.getMessage(), 1);
                } else if (messageType == LoginFields.EMPTY_EMAIL.getId()) {
                    ((ForgotPasswordFragmentBinding) fragment.getBinding()).messageView.show(message.getMessage(), 1);
                } else if (messageType == LoginFields.EMPTY_PHONE.getId()) {
                    ((ForgotPasswordFragmentBinding) fragment.getBinding()).messageView.show(message.getMessage(), 1);
                }
                return;
            }
        }
    }
}
