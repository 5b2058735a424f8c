/*
 * Copies a register-screen view value back into the binding's view model when two-way binding
 * reports a change. kind chooses the pair: 0 writes the checked state of callCheckBox into
 * smsLiveData, and any other value writes the text of passwordEditText into phoneLiveData. If the
 * view model or that LiveData is null, the value is dropped.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belrator.android.ui.register.RegisterViewModel;

public final class RegisterInverseBindingListener implements InverseBindingListener {
    public final int kind;
    public final RegisterFragmentBinding binding;

    @Override // androidx.databinding.InverseBindingListener
    public final void onChange() {
        int i = this.kind;
        RegisterFragmentBinding registerFragmentBinding = this.binding;
        switch (i) {
            case 0:
                boolean isChecked = registerFragmentBinding.callCheckBox.isChecked();
                RegisterViewModel registerViewModel = registerFragmentBinding.mViewModel;
                MutableLiveData<Boolean> smsLiveData;
                if ((registerViewModel != null) && (smsLiveData = registerViewModel.smsLiveData) != null) {
                    // LiveData.setValue must be called on the main thread, and it notifies active
                    // observers before returning.
                    smsLiveData.setValue(isChecked);
                    return;
                }
                return;
            default:
                // Reads the edit text's current contents as a String.
                String textString = TextViewBindingAdapter.getTextString(registerFragmentBinding.passwordEditText);
                RegisterViewModel registerViewModel2 = registerFragmentBinding.mViewModel;
                MutableLiveData<String> mutableLiveData;
                if ((registerViewModel2 != null) && (mutableLiveData = registerViewModel2.phoneLiveData) != null) {
                    mutableLiveData.setValue(textString);
                    return;
                }
                return;
        }
    }

    public RegisterInverseBindingListener(RegisterFragmentBinding registerFragmentBinding, int i) {
        // kind is fixed at construction, so each instance serves one view.
        this.kind = i;
        this.binding = registerFragmentBinding;
    }
}
