/*
 * One click listener class serves several controls on the forgot-password screen; the type given
 * at construction picks the behaviour. Types 0 and 1 both send a back press to the host activity,
 * if there is one. Any other type checks that the e-mail field is non-empty and matches an address
 * pattern. If the check fails it shows a localized error in the message view; if it passes it
 * hands a value to the view model's submit job.
 */
package app.forgotpassword;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.belrator.android.ui.profile.forgotpassword.ForgotPasswordFragment;
import com.belrator.android.ui.profile.forgotpassword.ForgotPasswordViewModel;


import app.databinding.ForgotPasswordFragmentBinding;

import app.common.AppUtils;

import java.util.regex.Pattern;

import ro.belrator.global.R;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final int type;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordClickListener(ForgotPasswordFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 go back; any other type validates the e-mail and sends the request
        switch (type) {
            case 0: {
                ComponentActivity activity = fragment.getActivity();
                // getActivity returns null when the fragment is not attached to an activity, and
                // in that case the back press is skipped.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 1: {
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default: {
                ForgotPasswordFragmentBinding binding = (ForgotPasswordFragmentBinding) fragment.getBinding();
                // An empty field shows the same error as a malformed address, without running the
                // pattern.
                if (binding.emailEditText.length() != 0) {
                    String email = ((ForgotPasswordFragmentBinding) fragment.getBinding()).emailEditText.getText().toString();
                    if (!Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$")
                            .matcher(email).matches()) {
                        ((ForgotPasswordFragmentBinding) fragment.getBinding()).messageView
                                .show(AppUtils.getLocalizedStringFromFragment(fragment, R.string.enterValidEmail), 1);
                    } else {
                        ForgotPasswordViewModel viewModel = fragment.getViewModel();
                        // requireContext throws if the fragment is not attached, so a detached
                        // fragment never reaches the submit.
                        fragment.requireContext();
                        // The value sent is read from the fragment's message LiveData;
                        // String.valueOf yields the text "null" when that LiveData holds no value.
                        String emailValue = String.valueOf(fragment.getMessageLiveData().getValue());
                        ForgotPasswordSubmitJobKt.submitForgotPassword(viewModel, emailValue);
                    }
                } else {
                    ((ForgotPasswordFragmentBinding) fragment.getBinding()).messageView
                            .show(AppUtils.getLocalizedStringFromFragment(fragment, R.string.enterValidEmail), 1);
                }
                return;
            }
        }
    }
}
