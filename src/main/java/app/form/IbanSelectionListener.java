/*
 * Reacts to combo box selections in the bank account dialog. Kind 0 handles a bank choice by
 * storing its id and name in the fragment's selectedBank, and for account types other than IBAN
 * also fills the SWIFT field from the item's second text. Other kinds handle a country choice:
 * they look up that country's IBAN rules in the view model's current value and push its id, code
 * and regex into the fragment and the IBAN field, which IbanClickListener later uses to build and
 * validate the IBAN.
 */
package app.form;

import android.view.View;
import com.belrator.android.network.entity.IbanValidationModel;
import com.belrator.android.network.entity.IbanValidationsEntity;
import com.belrator.android.ui.component.IbanEditText;

import app.databinding.IbanFragmentBinding;

import app.common.AppUtils;

import app.ui.callback.BaseComboBoxItem;
import app.ui.callback.ResultListener;
import app.ui.callback.VerticalEdge;

import java.util.List;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class IbanSelectionListener implements ResultListener {
    public final int kind;
    public final AddIbanDialogFragment fragment;

    /**
     * Loading state is ignored by both kinds.
     */
    @Override // app.ui.callback.ResultListener
    public final void setLoading(boolean isLoading) {
    }

    @Override // app.ui.callback.ResultListener
    public final void setListener(BaseComboBoxItem baseComboBoxItem) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(baseComboBoxItem, "selectedItem");
                // IBAN accounts keep the SWIFT field as typed; only the bank id and name change.
                if (Intrinsics.areEqual(fragment.bankAccountType, "IBAN_ACCOUNT_NUMBER")) {
                    fragment.selectedBank.setBankId(baseComboBoxItem.id);
                    fragment.selectedBank.setBankName(baseComboBoxItem.text);
                    return;
                }
                // For other types the item's second text replaces whatever SWIFT code was typed,
                // and its error text is hidden.
                fragment.selectedBank.setBankId(baseComboBoxItem.id);
                fragment.selectedBank.setBankName(baseComboBoxItem.text);
                ((IbanFragmentBinding) fragment.getBinding()).swiftCodeEditText.setText(baseComboBoxItem.secondText);
                ((IbanFragmentBinding) fragment.getBinding()).swiftCodeErrorTextView.setVisibility(View.INVISIBLE);
                return;
            default:
                Intrinsics.checkNotNullParameter(baseComboBoxItem, "selectedItem");
                int state = AddIbanDialogFragment.DEFAULT_STATE;
                // Reads the current value instead of observing it; if nothing has been posted yet,
                // or the list is null, the selection does nothing.
                IbanValidationsEntity ibanValidationsEntity = (IbanValidationsEntity) fragment.getDialogViewModel().loadingLiveData.getValue();
                if (ibanValidationsEntity != null) {
                    List<IbanValidationModel> ibanValidations = ibanValidationsEntity.getIbanValidations();
                    if (ibanValidations != null) {
                        // The item id is the country's index in this same list, as set by
                        // IbanStateObserver kind 1; an id beyond the list size throws.
                        IbanValidationModel ibanValidationModel = ibanValidations.get(baseComboBoxItem.id);
                        if (ibanValidationModel != null) {
                            // A null country code or regex throws from checkNotNullParameter
                            // before it is stored.
                            fragment.pendingState = ibanValidationModel.getCountryId();
                            String countryCode = ibanValidationModel.getCountryCode();
                            Intrinsics.checkNotNullParameter(countryCode, "<set-?>");
                            fragment.countryCode = countryCode;
                            String ibanRegex = ibanValidationModel.getIbanRegex();
                            Intrinsics.checkNotNullParameter(ibanRegex, "<set-?>");
                            fragment.ibanInput = ibanRegex;
                            IbanFragmentBinding ibanFragmentBinding = (IbanFragmentBinding) fragment.getBinding();
                            String regex = fragment.ibanInput;
                            IbanEditText ibanEditText = ibanFragmentBinding.ibanEditText;
                            // Reconfigures the IBAN field for the chosen country: its regex and
                            // code drive its own validate(), and it is marked required.
                            ibanEditText.setIbanRegex(regex);
                            ibanEditText.setIbanCountryCode(fragment.countryCode);
                            ibanEditText.setErrorVisibility(VerticalEdge.TOP);
                            ibanEditText.setTitle(AppUtils.getLocalizedStringFromView(ibanEditText, R.string.iban));
                            ibanEditText.setValidationErrorText(AppUtils.getLocalizedStringFromView(ibanEditText, R.string.enterMissingInfo));
                            ibanEditText.setRequired(true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public IbanSelectionListener(AddIbanDialogFragment addIbanDialogFragment, int i) {
        this.kind = i;
        this.fragment = addIbanDialogFragment;
    }
}
