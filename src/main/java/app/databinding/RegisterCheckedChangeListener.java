/*
 * Writes checkbox states back into RegisterViewModel LiveData as the inverse half of two-way
 * binding. The binding calls onChange when a checkbox changes, and sourceId picks the pair. Source
 * 0 copies contractCheckBox into birthdayLiveData, while source 1 and any other id copy
 * emailCheckBox into termsLiveData.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.belrator.android.ui.register.RegisterViewModel;

public final class RegisterCheckedChangeListener implements InverseBindingListener
{
    public final RegisterFragmentBinding binding;
    public final int sourceId; // selects which checkbox is written back to the view model

    public RegisterCheckedChangeListener(RegisterFragmentBinding binding, int sourceId)
    {
        this.binding = binding;
        this.sourceId = sourceId;
    }

    @Override
    public void onChange()
    {
        switch(sourceId)
        {
            case 0:
                boolean newBirthday = binding.contractCheckBox.isChecked();
                // The view model is read from the binding on each change, so a missing view model
                // or LiveData turns the change into a silent no-op instead of a
                // NullPointerException.
                @Nullable final RegisterViewModel viewModel = binding.mViewModel;

                //check null safety
                if(viewModel == null)
                {
                    return;
                }

                @Nullable final MutableLiveData<Boolean> birthdayMutableLiveData = viewModel.birthdayLiveData;

                //check null safety
                if(birthdayMutableLiveData == null)
                {
                    return;
                }

                // setValue is LiveData's main-thread setter and notifies active observers at once.
                birthdayMutableLiveData.setValue(newBirthday);
                break;

            case 1:
            // Because default shares this branch, any sourceId other than 0 writes the email
            // checkbox into termsLiveData.
            default:
                boolean newTerms = binding.emailCheckBox.isChecked();
                @Nullable RegisterViewModel termsViewModel = binding.mViewModel;

                //check null safety
                if(termsViewModel == null)
                {
                    return;
                }

                @Nullable MutableLiveData<Boolean> termsMutableLiveData = termsViewModel.termsLiveData;

                //check null safety
                if(termsMutableLiveData == null)
                {
                    return;
                }

                termsMutableLiveData.setValue(newTerms);
                break;
        }
    }
}
