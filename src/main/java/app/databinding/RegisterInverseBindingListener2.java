/*
 * Copies user edits back into the register view model as part of two-way binding. onChange reads
 * the current value from a view of the owning binding. Type 0 sends the email text to
 * emailLiveData; any other type sends the SMS checkbox state to newsletterLiveData. If the view
 * model or that LiveData is null, the edit is dropped.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belrator.android.ui.register.RegisterViewModel;

public final class RegisterInverseBindingListener2 implements InverseBindingListener {
    /**
     * 0 selects the email field; any other value falls to the default branch and the checkbox.
     */
    public final int type;
    public final RegisterFragmentBinding owner;

    @Override // androidx.databinding.InverseBindingListener
    public final void onChange() {
        switch (this.type) {
            case 0:
                String textString = TextViewBindingAdapter.getTextString(this.owner.emailEditText);
                RegisterViewModel registerViewModel = this.owner.mViewModel;
                if (registerViewModel != null) {
                    MutableLiveData email = registerViewModel.emailLiveData;
                    if (email != null) {
                        // LiveData.setValue must be called on the main thread, which is where view
                        // change callbacks arrive.
                        email.setValue(textString);
                    }
                }
                return;
            default:
                // Sends the checked state of the SMS checkbox to the newsletter LiveData.
                boolean isChecked = this.owner.smsCheckBox.isChecked();
                RegisterViewModel registerViewModel2 = this.owner.mViewModel;
                if (registerViewModel2 != null) {
                    MutableLiveData newsLetterChecked = registerViewModel2.newsletterLiveData;
                    if (newsLetterChecked != null) {
                        newsLetterChecked.setValue(isChecked);
                    }
                }
                return;
        }
    }

    /**
     * The binding passed in supplies both the source views and the view model read on each change.
     */
    public RegisterInverseBindingListener2(RegisterFragmentBinding registerFragmentBinding, int type) {
        this.type = type;
        this.owner = registerFragmentBinding;
    }
}
