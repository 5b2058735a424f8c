/*
 * Updates the register screen's three password rule labels as the password changes, and sets the
 * register button's click listener to match. The checks run only while the password field has
 * focus. A letter rule, a digit rule and a minimum-length rule each turn their label green with a
 * check icon, or grey. Each rule also sets a flag on the fragment: the letter result goes to
 * isPasswordValid, the digit result to isEmailValid and the length result to isPhoneValid. The
 * button gets a RegisterClickListener only when all three flags are true.
 */
package app.register;

import android.text.Editable;

import androidx.core.content.ContextCompat;

import adapter.PasswordSubmitClickListener;
import app.callbacks.TextWatcherAdapter;
import app.databinding.RegisterBinding;

import util.ViewUtils;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.ui.register.RegisterFragment;

import ro.belrator.global.R;

public final class PasswordCheckWatcher extends TextWatcherAdapter {
    public final RegisterFragment fragment;

    public PasswordCheckWatcher(RegisterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When another field has focus, the flags keep their last values, but the button listener
        // below is still reset from them.
        if (((RegisterBinding) this.fragment.getBinding()).passwordEditText.hasFocus()) {
            String text = String.valueOf(s);
            // The pattern needs at least one ASCII letter and allows only printable ASCII from
            // space to tilde. For example, "ab1" passes, "123" fails for lack of a letter, and a
            // string with an accented letter fails.
            if (text.length() > 0 && ViewUtils.matchesRegex(text, "^(?=[^A-Za-z]*[A-Za-z])[ -~]*$")) {
                ((BaseTextViewRegular) this.fragment.requireView().findViewById(R.id.edtPasswordCheckLetter)).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.lcw_21bf73));
                ((BaseTextViewRegular) this.fragment.requireView().findViewById(R.id.edtPasswordCheckLetter)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_green, 0, 0, 0);
                this.fragment.isPasswordValid = true;
            } else {
                ((BaseTextViewRegular) this.fragment.requireView().findViewById(R.id.edtPasswordCheckLetter)).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.lcwGrey));
                ((BaseTextViewRegular) this.fragment.requireView().findViewById(R.id.edtPasswordCheckLetter)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_grey, 0, 0, 0);
                this.fragment.isPasswordValid = false;
            }
            // Any text that contains a digit passes, such as "a1". "abc" fails.
            if (text.length() > 0 && ViewUtils.matchesRegex(text, "^.*[0-9].*$")) {
                ((BaseTextViewRegular) this.fragment.requireView().findViewById(R.id.edtPasswordCheckNumber)).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.lcw_21bf73));
                ((BaseTextViewRegular) this.fragment.requireView().findViewById(R.id.edtPasswordCheckNumber)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_green, 0, 0, 0);
                this.fragment.isEmailValid = true;
            } else {
                ((BaseTextViewRegular) this.fragment.requireView().findViewById(R.id.edtPasswordCheckNumber)).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.lcwGrey));
                ((BaseTextViewRegular) this.fragment.requireView().findViewById(R.id.edtPasswordCheckNumber)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_grey, 0, 0, 0);
                this.fragment.isEmailValid = false;
            }
            // The check is inclusive: with minPasswordLength 8, an eight-character password turns
            // the label green. The length > 0 test keeps an empty password grey even when the
            // minimum is zero.
            if (text.length() > 0 && text.length() >= this.fragment.getRegisterViewModel().minPasswordLength) {
                ((BaseTextViewRegular) this.fragment.requireView().findViewById(R.id.edtPasswordCheckMinLength)).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.lcw_21bf73));
                ((BaseTextViewRegular) this.fragment.requireView().findViewById(R.id.edtPasswordCheckMinLength)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_green, 0, 0, 0);
                this.fragment.isPhoneValid = true;
            } else {
                ((BaseTextViewRegular) this.fragment.requireView().findViewById(R.id.edtPasswordCheckMinLength)).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.lcwGrey));
                ((BaseTextViewRegular) this.fragment.requireView().findViewById(R.id.edtPasswordCheckMinLength)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_grey, 0, 0, 0);
                this.fragment.isPhoneValid = false;
            }
        }
        // A new listener object replaces the old one on every text change. RegisterClickListener
        // is given 6 and the fragment. PasswordSubmitClickListener is given the text, both
        // patterns, the fragment and 1.
        if (this.fragment.isPhoneValid && this.fragment.isEmailValid && this.fragment.isPasswordValid) {
            ((RegisterBinding) this.fragment.getBinding()).registerButton.setOnClickListener(new RegisterClickListener(6, this.fragment));
        } else {
            ((RegisterBinding) this.fragment.getBinding()).registerButton.setOnClickListener(new PasswordSubmitClickListener(s, "^(?=[^A-Za-z]*[A-Za-z])[ -~]*$", this.fragment, "^.*[0-9].*$", 1));
        }
    }
}
