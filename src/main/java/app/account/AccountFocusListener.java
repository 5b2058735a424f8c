/*
 * Validates the account form's fields as focus changes, with the integer given at construction
 * choosing email, phone or password checks. Action 0 clears the password when its field gains
 * focus after a login attempt. Action 1 checks email, action 2 checks phone, and any other value
 * checks the password, in each case when the field loses focus. Messages are written to the
 * binding's ItemRecyclerAccount item, and a null item leaves the messages unchanged. The
 * loginAttempted flag is shared with AccountClickListener, which sets it when a login is launched.
 */
package app.account;

import android.content.Context;
import android.util.Patterns;
import android.view.View;

import app.databinding.AccountFragmentBinding;

import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.model.login.ItemRecyclerAccount;
import com.belrator.android.ui.login.AccountFragment;

import app.common.AppUtils;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

public final class AccountFocusListener implements View.OnFocusChangeListener {
    public final int action;
    public final AccountFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AccountFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                // Clearing the password and resetting the flag together makes the clear happen
                // only once per login attempt.
                if (hasFocus && fragment.loginAttempted) {
                    fragment.getAccountViewModel().password.postValue("");
                    fragment.loginAttempted = false;
                }
                return;
            case 1: {
                // On leaving the field, the email error shows when the address fails the pattern
                // while the field has text, or when it is empty. Gaining focus or a matching
                // address clears it.
                if (!hasFocus) {
                    String email = ((BaseEditTextRegular) fragment.requireView().findViewById(R.id.edtEmail)).getText().toString();
                    // The condition reduces to: show the error unless the text matches the email
                    // pattern. For example, "abc" and empty text both set the message.
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()
                            && ((BaseEditTextRegular) fragment.requireView().findViewById(R.id.edtEmail)).length() != 0
                            || ((BaseEditTextRegular) fragment.requireView().findViewById(R.id.edtEmail)).length() == 0) {
                        ItemRecyclerAccount item = ((AccountFragmentBinding) fragment.getBinding()).item;
                        if (item == null) {
                            return;
                        }
                        item.setErrormail(AppUtils.getLocalizedStringFromFragment(fragment, R.string.enterValidEmail));
                        return;
                    }
                }
                // Reached when focus is gained or the address matches the pattern.
                ItemRecyclerAccount item = ((AccountFragmentBinding) fragment.getBinding()).item;
                if (item != null) {
                    item.setErrormail("");
                }
                return;
            }
            case 2: {
                // Phone input shorter than 10 characters, or empty, gets the same
                // message. Phone errors share the errormail slot with email.
                if (!hasFocus && ((BaseEditTextRegular) fragment.requireView().findViewById(R.id.edtPhone)).getText().length() < 10
                        && ((BaseEditTextRegular) fragment.requireView().findViewById(R.id.edtPhone)).length() != 0) {
                    ItemRecyclerAccount item = ((AccountFragmentBinding) fragment.getBinding()).item;
                    if (item != null) {
                        item.setErrormail(AppUtils.getLocalizedStringFromFragment(fragment, R.string.pleaseEnterValidPhoneNumber));
                    }
                } else if (!hasFocus
                        && ((BaseEditTextRegular) fragment.requireView().findViewById(R.id.edtPhone)).length() == 0) {
                    ItemRecyclerAccount item = ((AccountFragmentBinding) fragment.getBinding()).item;
                    if (item != null) {
                        item.setErrormail(AppUtils.getLocalizedStringFromFragment(fragment, R.string.pleaseEnterValidPhoneNumber));
                    }
                } else {
                    // Reached when focus is gained or the phone text has 10 or more characters,
                    // for example "0123456789".
                    ItemRecyclerAccount item = ((AccountFragmentBinding) fragment.getBinding()).item;
                    if (item != null) {
                        item.setErrormail("");
                    }
                }
                return;
            }
            default: {
                // A null or empty password on blur gets the "enter password" message and returns
                // before the length and validity checks.
                if (!hasFocus) {
                    CharSequence value = (CharSequence) fragment.getAccountViewModel().password.getValue();
                    if (value == null || value.length() == 0) {
                        ItemRecyclerAccount item = ((AccountFragmentBinding) fragment.getBinding()).item;
                        if (item == null) {
                            return;
                        }
                        item.setErrorpassword(AppUtils.getLocalizedStringFromFragment(fragment, R.string.pleaseEnterPassword));
                        return;
                    }
                }
                // Leaves the block early when the password is long enough and passes validation
                validation: {
                    if (!hasFocus) {
                        Object value = fragment.getAccountViewModel().password.getValue();
                        // Only reached after the check above has returned for a null or empty
                        // value on blur.
                        Intrinsics.checkNotNull(value);
                        // Both rules must hold: with minPasswordLength 6, "abc" fails without
                        // calling isPasswordValid, while "abcdef" still needs isPasswordValid to
                        // pass.
                        if (((String) value).length() >= fragment.getAccountViewModel().minPasswordLength) {
                            Object value1 = fragment.getAccountViewModel().password.getValue();
                            Intrinsics.checkNotNull(value1);
                            String password = (String) value1;
                            Context context = fragment.requireContext();
                            if (ViewUtils.isPasswordValid(context, password)) {
                                break validation;
                            }
                        }
                        ItemRecyclerAccount item = ((AccountFragmentBinding) fragment.getBinding()).item;
                        if (item == null) {
                            return;
                        }
                        item.setErrorpassword(AppUtils.getLocalizedStringFromFragment(fragment, R.string.invalidPasswordErrorMessage));
                        return;
                    }
                }
                // Reached on gaining focus or after a valid password on blur; a pending login
                // attempt clears the password instead of clearing the error.
                if (fragment.loginAttempted) {
                    fragment.getAccountViewModel().password.postValue("");
                    fragment.loginAttempted = false;
                } else {
                    ItemRecyclerAccount item = ((AccountFragmentBinding) fragment.getBinding()).item;
                    if (item != null) {
                        item.setErrorpassword("");
                    }
                }
                return;
            }
        }
    }
    public AccountFocusListener(AccountFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

}
