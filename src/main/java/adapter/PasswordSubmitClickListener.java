package adapter;

import android.view.View;

import com.belrator.android.ui.register.RegisterFragment;

import java.util.regex.Pattern;

import app.common.AppUtils;
import ro.belrator.global.R;

/**
 * The register button's listener while the password rules are not all met (PasswordCheckWatcher
 * sets it): a password holding a letter and a digit still submits; any other shows the invalid
 * password message.
 */
public final class PasswordSubmitClickListener implements View.OnClickListener {
    public final CharSequence password;
    public final String letterPattern;
    public final RegisterFragment fragment;
    public final String digitPattern;
    public final int kind;

    public PasswordSubmitClickListener(CharSequence password, String letterPattern, RegisterFragment fragment,
                                       String digitPattern, int kind) {
        this.password = password;
        this.letterPattern = letterPattern;
        this.fragment = fragment;
        this.digitPattern = digitPattern;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String text = String.valueOf(password);
        if (Pattern.matches(letterPattern, text) && Pattern.matches(digitPattern, text)) {
            fragment.submitForm();
        } else {
            fragment.getRegisterViewModel().confirmPasswordLiveData.postValue(
                    AppUtils.getLocalizedStringFromFragment(fragment, R.string.invalidPasswordErrorMessage));
        }
    }
}
