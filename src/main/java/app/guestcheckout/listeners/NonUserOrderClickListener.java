/*
 * Handles every click on the guest-order screen; the index fixed at construction picks the action.
 * Indexes 0 and 4 read the fragment's view-model values or email field and launch a guest login,
 * phone login or email-continue call in the view model's coroutine scope. Index 1 goes back, and 2
 * and 3 swap the email and order cards and set hasAgreed. Any other index opens the register
 * screen. All state that is read or written lives on the fragment and its binding.
 */
package app.guestcheckout.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.Navigation;

import com.belrator.android.ui.guestcheckout.NonUserOrderFragment;
import com.belrator.android.ui.guestcheckout.NonUserOrderViewModel;

import app.common.AppUtils;
import app.databinding.NonUserOrderFragmentBinding;

import util.ViewUtils;

import text.StringUtils;

import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;

import java.util.regex.Pattern;

import ro.belrator.global.R;

public final class NonUserOrderClickListener implements View.OnClickListener {
    public final int index;
    public final NonUserOrderFragment fragment;

    /**
     * Each view needs its own instance, and the index must match the branch meant for that view,
     * since onClick dispatches on the index alone.
     */
    public NonUserOrderClickListener(NonUserOrderFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        NonUserOrderFragment nonUserOrderFragment = this.fragment;
        switch (i) {
            case 0:
                // Passes a 1000 ms window to ViewUtils.preventDoubleClick before either login path
                // starts.
                ViewUtils.preventDoubleClick(view, 1000L);
                // A checked radioYes selects the login path, which uses paymentResult and
                // summaryResult; otherwise the phone path uses addressResult and summaryResult.
                if (((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).radioYes.isChecked()) {
                    NonUserOrderViewModel orderViewModel = nonUserOrderFragment.getOrderViewModel();
                    String loginText = (String) nonUserOrderFragment.getOrderViewModel().paymentResult.getValue();
                    String trimmedPassword = null;
                    // Null values pass through as null; only non-null text goes through
                    // StringUtils.trim, so the login call may receive null for either argument.
                    String trimmedLogin = loginText != null ? StringUtils.trim(loginText).toString() : null;
                    String passwordText = (String) nonUserOrderFragment.getOrderViewModel().summaryResult.getValue();
                    if (passwordText != null) {
                        trimmedPassword = StringUtils.trim(passwordText).toString();
                    }
                    Context requireContext = nonUserOrderFragment.requireContext();
                    // The lambda below captures these values, so it needs final copies.
                    final String login = trimmedLogin;
                    final String password = trimmedPassword;
                    // The work runs in the view model's scope, so it is tied to the view model's
                    // lifetime rather than to this view.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(orderViewModel), null, (scope, continuation) -> GuestOrderKt.guestLogin(login, password, orderViewModel, requireContext, (Continuation) continuation), 3);
                    return;
                }
                NonUserOrderViewModel orderViewModel2 = nonUserOrderFragment.getOrderViewModel();
                // Unlike the password, the phone value is passed on without trimming.
                String phoneText = (String) nonUserOrderFragment.getOrderViewModel().addressResult.getValue();
                if (phoneText == null) {
                    phoneText = null;
                }
                String passwordText = (String) nonUserOrderFragment.getOrderViewModel().summaryResult.getValue();
                String trimmedPassword = passwordText != null ? StringUtils.trim(passwordText).toString() : null;
                Resources resources = nonUserOrderFragment.getResources();
                final String phone = phoneText;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(orderViewModel2), null, (scope, continuation) -> GuestOrderKt.guestPhoneLogin(phone, trimmedPassword, orderViewModel2, resources, (Continuation) continuation), 3);
                return;
            case 1:
                nonUserOrderFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                // Marks agreement and shows the email card in place of the order card; index 3
                // reverses both.
                nonUserOrderFragment.hasAgreed = true;
                ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).emailCard.setVisibility(View.VISIBLE);
                ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).orderCard.setVisibility(View.GONE);
                return;
            case 3:
                nonUserOrderFragment.hasAgreed = false;
                ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).emailCard.setVisibility(View.GONE);
                ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).orderCard.setVisibility(View.VISIBLE);
                return;
            case 4:
                // An empty field fails at once with the enterValidEmail message, without running
                // the pattern.
                if (((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).emailInput.length() == 0) {
                    ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).messageView.show(AppUtils.getLocalizedStringFromFragment(nonUserOrderFragment, R.string.enterValidEmail), 1);
                    return;
                } else {
                    String email = ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).emailInput.getText().toString();
                    if (!Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches()) {
                        ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).messageView.show(AppUtils.getLocalizedStringFromFragment(nonUserOrderFragment, R.string.enterValidEmail), 1);
                        return;
                    }
                    NonUserOrderViewModel orderViewModel3 = nonUserOrderFragment.getOrderViewModel();
                    nonUserOrderFragment.requireContext();
                    // The email is read again from the field and passed through StringUtils.trim
                    // for the request; the pattern above ran on the raw text.
                    String trimmedEmail = StringUtils.trim(((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).emailInput.getText().toString()).toString();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(orderViewModel3), null, (scope, continuation) -> GuestOrderKt.guestContinueWithEmail(orderViewModel3, trimmedEmail, (Continuation) continuation), 3);
                    return;
                }
            default:
                // For any other index, forwards PREVIOUS_SCREEN to the register destination; the
                // value is null when the fragment has no arguments and empty when the key is
                // missing.
                Bundle bundle = new Bundle();
                Bundle arguments = nonUserOrderFragment.getArguments();
                bundle.putString("PREVIOUS_SCREEN", arguments != null ? arguments.getString("PREVIOUS_SCREEN", "") : null);
                FragmentActivity requireActivity = nonUserOrderFragment.requireActivity();
                Navigation.findNavController(requireActivity, R.id.navHostFragment).navigate(R.id.action_global_registerFragment, bundle);
                return;
        }
    }
}
