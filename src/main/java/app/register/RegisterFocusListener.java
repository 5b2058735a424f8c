/*
 * Validates registration fields when they lose or gain focus, and posts messages to the view
 * model's LiveData for the fragment to show. Kind 0 checks the email against a pattern and posts
 * to passwordLiveData. Any other kind handles the password field: it shows the password check view
 * while the field has focus, posts length and validity messages to confirmPasswordLiveData, and
 * then swaps in a new PasswordCheckWatcher on that field.
 */
package app.register;

import android.content.Context;
import android.view.View;

import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.ui.register.RegisterFragment;

import java.util.regex.Pattern;

import app.common.AppUtils;

import ro.belrator.global.R;

import app.databinding.RegisterBinding;

import util.ViewUtils;

public final class RegisterFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final RegisterFragment fragment;
    /**
     * The watcher this listener last added, kept so the next focus change can remove it; null
     * before the first.
     */
    private PasswordCheckWatcher passwordWatcher;

    public RegisterFocusListener(int kind, RegisterFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                if (!hasFocus && String.valueOf(((RegisterBinding) this.fragment.getBinding()).emailEditText
                        .getText()).length() != 0) {
                    String email = ((RegisterBinding) this.fragment.getBinding()).emailEditText
                            .getText().toString();
                    // The domain must end in a dot and at least two letters, so an address with no
                    // dot after the @ fails and the enterValidEmail message is posted; a matching
                    // address on blur posts nothing.
                    if (!Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$")
                            .matcher(email).matches()) {
                        this.fragment.getRegisterViewModel().passwordLiveData
                                .postValue(AppUtils.getLocalizedStringFromFragment(this.fragment, R.string.enterValidEmail));
                    }
                } else if (!hasFocus && String.valueOf(((RegisterBinding) this.fragment.getBinding()).emailEditText.getText()).length() == 0) {
                    this.fragment.getRegisterViewModel().passwordLiveData
                            .postValue(AppUtils.getLocalizedStringFromFragment(this.fragment, R.string.enterValidEmail));
                } else {
                    // Reached only when the field gains focus, clearing any email message.
                    this.fragment.getRegisterViewModel().passwordLiveData.postValue("");
                }
                return;
            }
            default: {
                if (hasFocus) {
                    ((RegisterBinding) this.fragment.getBinding()).edtPasswordCheck.setVisibility(View.VISIBLE);
                } else {
                    ((RegisterBinding) this.fragment.getBinding()).edtPasswordCheck.setVisibility(View.GONE);
                }
                // Leaving the block early keeps the "invalid password" message
                validation: {
                    // The length tested against minPasswordLength is that of phoneLiveData's value
                    // as a string, and a null value counts as the four characters of "null". The
                    // test passes on blur when that length is too short or the password is not
                    // empty; if ViewUtils.isPasswordValid then rejects the password, the invalid
                    // message is posted and the break skips the other checks.
                    if (!hasFocus && (String.valueOf(this.fragment.getRegisterViewModel().phoneLiveData.getValue()).length()
                            < this.fragment.getRegisterViewModel().minPasswordLength
                            || String.valueOf(((RegisterBinding) this.fragment.getBinding()).passwordEditText
                            .getText()).length() != 0)) {
                        String password = ((RegisterBinding) this.fragment.getBinding()).passwordEditText.getText().toString();
                        Context context = this.fragment.requireContext();
                        if (!ViewUtils.isPasswordValid(context, password)) {
                            this.fragment.getRegisterViewModel().confirmPasswordLiveData
                                    .postValue(AppUtils.getLocalizedStringFromFragment(this.fragment, R.string.invalidPasswordErrorMessage));
                            break validation;
                        }
                    }
                    if (String.valueOf(this.fragment.getRegisterViewModel().phoneLiveData.getValue()).length()
                            > this.fragment.getRegisterViewModel().maxPasswordLength
                            && String.valueOf(((RegisterBinding) this.fragment.getBinding()).passwordEditText
                            .getText()).length() != 0) {
                        // maxPasswordLength is passed as the format argument of the message.
                        this.fragment.getRegisterViewModel().confirmPasswordLiveData.postValue(AppUtils.getLocalizedStringFromFragment(this.fragment,
                                R.string.passwordMaxLengthErrorMessage,
                                this.fragment.getRegisterViewModel().maxPasswordLength));
                    } else if (!hasFocus
                            && String.valueOf(((RegisterBinding) this.fragment.getBinding()).passwordEditText
                            .getText()).length() == 0) {
                        this.fragment.getRegisterViewModel().confirmPasswordLiveData
                                .postValue(AppUtils.getLocalizedStringFromFragment(this.fragment, R.string.pleaseEnterPassword));
                    } else {
                        this.fragment.getRegisterViewModel().confirmPasswordLiveData.postValue("");
                    }
                }
                ((RegisterBinding) this.fragment.getBinding()).passwordEditText
                        .removeTextChangedListener(this.passwordWatcher);
                // Runs on every focus change whichever branch was taken, so the field holds at
                // most one watcher from this listener at a time.
                this.passwordWatcher = new PasswordCheckWatcher(this.fragment);
                ((RegisterBinding) this.fragment.getBinding()).passwordEditText
                        .addTextChangedListener(this.passwordWatcher);
            }
        }
    }
}
