/*
 * Limits the password text to 20 characters. After each change, any characters past the twentieth
 * are deleted. A localized max-length message built with the view model's maxPasswordLength is
 * then posted to confirmPasswordLiveData. The other two callbacks only check their argument for
 * null.
 */
package app.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.belrator.android.ui.register.RegisterFragment;

import app.common.AppUtils;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordLengthWatcher implements TextWatcher {
    public final RegisterFragment fragment;

    public PasswordLengthWatcher(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        if (s.length() > 20) {
            // Editing the text inside afterTextChanged calls the watchers again. On that second
            // call the length is 20 and nothing happens, so the recursion ends. Example: pasting
            // 25 characters drops the last 5.
            s.delete(20, s.length());
            // postValue hands the message to the main thread later, so observers see it after this
            // callback returns.
            this.fragment.getRegisterViewModel().confirmPasswordLiveData.postValue(AppUtils.getLocalizedStringFromFragment(this.fragment, R.string.passwordMaxLengthErrorMessage, this.fragment.getRegisterViewModel().maxPasswordLength));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
