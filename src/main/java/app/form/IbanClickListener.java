/*
 * Handles taps in the add or edit bank account dialog, with kind choosing the behaviour. Kind 0
 * copies the form fields into the fragment's selectedBank, validates them by account type and
 * country settings, and on success sends an insert or update request; every other kind just
 * dismisses the dialog. Validation writes error texts and backgrounds into the fragment's binding
 * as it goes, so one tap can flag several fields at once. Length limits come from
 * fragment.bankList, country data from shared preferences and ConfigHelper, and IBAN country
 * details from fragment state set earlier by IbanSelectionListener. Submission runs in a coroutine
 * on the dialog's view model, and onClick returns without waiting for it.
 */
package app.form;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.network.entity.BankAccountValidation;
import com.belrator.android.network.entity.OrderFieldTypes;
import com.belrator.android.network.entity.PageSettings;
import com.belrator.android.network.entity.ProfilePage;
import com.belrator.android.network.model.SelectBank;
import com.belrator.android.network.request.InsertIbanRequest;
import com.belrator.android.network.request.UpdateIbanBankRequest;
import com.belrator.android.ui.profile.refundamount.dialog.NewIbanDialogViewModel;

import app.databinding.IbanFragmentBinding;

import app.common.AppUtils;

import app.media.MediaUtils;

import util.ViewUtils;

import text.StringUtils;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

import config.ConfigHelper;

import coroutines.CoroutineLauncher;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * One instance serves one button. The kind given at construction fixes which branch onClick runs
 * for the life of the listener.
 */
public final class IbanClickListener implements View.OnClickListener {
    /**
     * 0 selects the validate-and-submit path, 1 and every other value dismiss the dialog.
     */
    public final int kind;
    /**
     * The dialog whose binding, selectedBank and country fields are read and written here.
     * IbanSelectionListener and IbanStateObserver write to the same fragment, so the country code,
     * regex and pendingState they set before the tap are what this listener submits.
     */
    public final AddIbanDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays false unless a branch ends by copying a passing allValid into it, so a tap that
        // fails any required check sends no request.
        boolean isValid = false;
        boolean allValid;
        int state = AddIbanDialogFragment.DEFAULT_STATE;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // All five text fields are copied into selectedBank before any check runs, so a
                // failed tap still leaves the typed values there. The request below is built from
                // selectedBank, not read again from the views.
                fragment.selectedBank.setCustomerName(((IbanFragmentBinding) fragment.getBinding()).etFullName.getText().toString());
                fragment.selectedBank.setFatherName(((IbanFragmentBinding) fragment.getBinding()).fatherNameEditText.getText().toString());
                fragment.selectedBank.setTaxNumber(((IbanFragmentBinding) fragment.getBinding()).taxNumberEditText.getText().toString());
                fragment.selectedBank.setBankCode(((IbanFragmentBinding) fragment.getBinding()).swiftCodeEditText.getText().toString());
                fragment.selectedBank.setAccountNumber(((IbanFragmentBinding) fragment.getBinding()).accountNumberEditText.getText().toString());
                // The account type string picks one of three layouts: plain account number with a
                // typed bank name, IBAN with a stored ISO prefix, or any other type, whose IBAN
                // handling is chosen below by the geo-blocking setting.
                if (Intrinsics.areEqual(fragment.bankAccountType, "ACCOUNT_NUMBER")) {
                    fragment.selectedBank.setBankName(((IbanFragmentBinding) fragment.getBinding()).bankNameEditText.getText().toString());
                } else if (Intrinsics.areEqual(fragment.bankAccountType, "IBAN_ACCOUNT_NUMBER")) {
                    SelectBank selectBank = fragment.selectedBank;
                    StringBuilder sb = new StringBuilder();
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // The stored ISO code becomes the IBAN prefix. A missing value, an empty one
                    // or the literal text "null" all give no prefix. Example: stored "AB" with
                    // field "1234" gives "AB1234"; stored "null" gives "1234".
                    String storedIsoCode = requireContext.getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ISO_CODE", "");
                    String ibanPrefix = "";
                    if (!(Intrinsics.areEqual(storedIsoCode, "null") || storedIsoCode == null || storedIsoCode.length() == 0)) {
                        ibanPrefix = storedIsoCode;
                    }
                    sb.append(ibanPrefix);
                    sb.append(((IbanFragmentBinding) fragment.getBinding()).ibanEditText.getIbanNumber());
                    selectBank.setIban(sb.toString());
                } else {
                    Context requireContext3 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    // The geo-blocking type is read through a null-safe chain. If the page
                    // settings, the profile page or the value itself is absent, it stays 0 and the
                    // non-geo branch runs.
                    PageSettings pageSettings = ConfigHelper.getPageSettings(requireContext3);
                    ProfilePage profilePage;
                    Integer num;
                    int geoBlockingType = 0;
                    if (pageSettings != null && (profilePage = pageSettings.getProfilePage()) != null && (num = profilePage.getGeoBlockingType()) != null) {
                        geoBlockingType = num;
                    }
                    if (geoBlockingType > 0) {
                        fragment.selectedBank.setBankName(((IbanFragmentBinding) fragment.getBinding()).bankNameEditText.getText().toString());
                        // Here the prefix is the country code picked in the country combo box by
                        // IbanSelectionListener, and the number is used as the field returns it,
                        // with no spaces removed. The bank name typed by the user is also saved.
                        fragment.selectedBank.setIban(fragment.countryCode + ((IbanFragmentBinding) fragment.getBinding()).ibanEditText.getIbanNumber());
                        // pendingState holds the country id stored on country selection, and
                        // ibanInput the regex of that country; both go into the request through
                        // selectedBank.
                        fragment.selectedBank.setBankCountryId(fragment.pendingState);
                        fragment.selectedBank.setIbanRegex(fragment.ibanInput);
                    } else {
                        SelectBank selectBank = fragment.selectedBank;
                        Context requireContext4 = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                        String countryCode = ConfigHelper.getCountryCode(requireContext4);
                        // Spaces are stripped before the configured country code is prepended.
                        // Example: code "AB" with field "12 34" gives "AB1234".
                        selectBank.setIban(countryCode + StringUtils.replace(((IbanFragmentBinding) fragment.getBinding()).ibanEditText.getIbanNumber(), " ", ""));
                    }
                }
                // Validation repeats the account-type split used above, so both if chains must be
                // kept in step when a type is added or renamed.
                if (Intrinsics.areEqual(fragment.bankAccountType, "ACCOUNT_NUMBER")) {
                    String bankName = ((IbanFragmentBinding) fragment.getBinding()).bankNameEditText.getText().toString();
                    if (bankName == null || bankName.length() == 0) {
                        ((IbanFragmentBinding) fragment.getBinding()).bankNameErrorTextView.setVisibility(View.VISIBLE);
                        // An empty bank name clears allValid and a filled one sets it true; this
                        // first check seeds the result that the checks below can only lower.
                        allValid = false;
                    } else {
                        ((IbanFragmentBinding) fragment.getBinding()).bankNameErrorTextView.setVisibility(View.INVISIBLE);
                        ((IbanFragmentBinding) fragment.getBinding()).bankNameEditText.setBackgroundResource(R.drawable.bg_edittext);
                        allValid = true;
                    }
                    // The full-name check can only clear allValid, never set it.
                    if (!MediaUtils.hasFullName(((IbanFragmentBinding) fragment.getBinding()).etFullName.getText().toString())) {
                        ((IbanFragmentBinding) fragment.getBinding()).tvFullNameError.setVisibility(View.VISIBLE);
                        ((IbanFragmentBinding) fragment.getBinding()).tvFullNameError.setText(AppUtils.getLocalizedStringFromFragment(fragment, R.string.enterMissingInfo));
                        allValid = false;
                    } else {
                        ((IbanFragmentBinding) fragment.getBinding()).tvFullNameError.setVisibility(View.INVISIBLE);
                        ((IbanFragmentBinding) fragment.getBinding()).etFullName.setBackgroundResource(R.drawable.bg_edittext);
                    }
                    ArrayList<BankAccountValidation> arrayList = fragment.bankList;
                    // Length bounds are looked up at the enum's ordinal position, so bankList must
                    // hold an entry there with both bounds set; a missing bound throws from
                    // checkNotNull and the tap ends with an exception.
                    Integer minLenght = arrayList.get(OrderFieldTypes.accountNumber.ordinal()).getMinLenght();
                    Intrinsics.checkNotNull(minLenght);
                    int accountMin = minLenght.intValue();
                    Integer maxLenght = arrayList.get(OrderFieldTypes.accountNumber.ordinal()).getMaxLenght();
                    Intrinsics.checkNotNull(maxLenght);
                    int accountMax = maxLenght.intValue();
                    int accountLength = ((IbanFragmentBinding) fragment.getBinding()).accountNumberEditText.length();
                    // Both bounds are inclusive. Example: with min 8 and max 16, lengths 8 and 16
                    // pass, 7 and 17 fail and show the error text and error background.
                    if (!(accountMin <= accountLength && accountLength <= accountMax)) {
                        ((IbanFragmentBinding) fragment.getBinding()).accountNumberErrorTextView.setText(AppUtils.getLocalizedStringFromFragment(fragment, R.string.enterMissingInfo));
                        ((IbanFragmentBinding) fragment.getBinding()).accountNumberErrorTextView.setVisibility(View.VISIBLE);
                        ((IbanFragmentBinding) fragment.getBinding()).accountNumberEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                    } else {
                        ((IbanFragmentBinding) fragment.getBinding()).accountNumberErrorTextView.setVisibility(View.INVISIBLE);
                        ((IbanFragmentBinding) fragment.getBinding()).accountNumberEditText.setBackgroundResource(R.drawable.bg_edittext);
                        // isValid takes allValid only when the account length passes, so a length
                        // failure keeps isValid false whatever the bank name and name checks
                        // found.
                        isValid = allValid;
                    }
                } else {
                    if (Intrinsics.areEqual(fragment.bankAccountType, "IBAN_ACCOUNT_NUMBER")) {
                        // For IBAN accounts the tax-number range check runs first and its result
                        // seeds allValid; every later check can only clear it.
                        ArrayList<BankAccountValidation> taxValidations = fragment.bankList;
                        Integer taxMinLenght = taxValidations.get(OrderFieldTypes.taxNumber.ordinal()).getMinLenght();
                        Intrinsics.checkNotNull(taxMinLenght);
                        int taxMin = taxMinLenght.intValue();
                        Integer taxMaxLenght = taxValidations.get(OrderFieldTypes.taxNumber.ordinal()).getMaxLenght();
                        Intrinsics.checkNotNull(taxMaxLenght);
                        int taxMax = taxMaxLenght.intValue();
                        int taxLength = ((IbanFragmentBinding) fragment.getBinding()).taxNumberEditText.length();
                        // Same inclusive range test as the account number, using the tax-number
                        // bounds. Example: bounds 10 to 10 accept only exactly ten characters.
                        if (!(taxMin <= taxLength && taxLength <= taxMax)) {
                            ((IbanFragmentBinding) fragment.getBinding()).taxNumberErrorTextView.setText(AppUtils.getLocalizedStringFromFragment(fragment, R.string.enterMissingInfo));
                            ((IbanFragmentBinding) fragment.getBinding()).taxNumberEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                            allValid = false;
                        } else {
                            ((IbanFragmentBinding) fragment.getBinding()).taxNumberErrorTextView.setText("");
                            ((IbanFragmentBinding) fragment.getBinding()).taxNumberEditText.setBackgroundResource(R.drawable.bg_edittext);
                            allValid = true;
                        }
                        // validate() runs on every tap in this branch, and a failure clears
                        // allValid.
                        if (!((IbanFragmentBinding) fragment.getBinding()).ibanEditText.validate()) {
                            allValid = false;
                        }
                        ArrayList<BankAccountValidation> arrayList2 = fragment.bankList;
                        // The account number must also be within its bankList bounds here, even
                        // though the account type is IBAN.
                        Integer minLenght2 = arrayList2.get(OrderFieldTypes.accountNumber.ordinal()).getMinLenght();
                        Intrinsics.checkNotNull(minLenght2);
                        int accountMin = minLenght2.intValue();
                        Integer maxLenght2 = arrayList2.get(OrderFieldTypes.accountNumber.ordinal()).getMaxLenght();
                        Intrinsics.checkNotNull(maxLenght2);
                        int accountMax = maxLenght2.intValue();
                        int accountLength = ((IbanFragmentBinding) fragment.getBinding()).accountNumberEditText.length();
                        if (!(accountMin <= accountLength && accountLength <= accountMax)) {
                            ((IbanFragmentBinding) fragment.getBinding()).accountNumberErrorTextView.setText(AppUtils.getLocalizedStringFromFragment(fragment, R.string.enterMissingInfo));
                            ((IbanFragmentBinding) fragment.getBinding()).accountNumberErrorTextView.setVisibility(View.VISIBLE);
                            ((IbanFragmentBinding) fragment.getBinding()).accountNumberEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                            allValid = false;
                        } else {
                            ((IbanFragmentBinding) fragment.getBinding()).accountNumberErrorTextView.setVisibility(View.INVISIBLE);
                            ((IbanFragmentBinding) fragment.getBinding()).accountNumberEditText.setBackgroundResource(R.drawable.bg_edittext);
                        }
                        // A failing name gets both the error text and the error background; a
                        // passing one restores the normal background.
                        if (!MediaUtils.hasFullName(((IbanFragmentBinding) fragment.getBinding()).etFullName.getText().toString())) {
                            ((IbanFragmentBinding) fragment.getBinding()).tvFullNameError.setVisibility(View.VISIBLE);
                            ((IbanFragmentBinding) fragment.getBinding()).tvFullNameError.setText(AppUtils.getLocalizedStringFromFragment(fragment, R.string.enterMissingInfo));
                            ((IbanFragmentBinding) fragment.getBinding()).etFullName.setBackgroundResource(R.drawable.bg_edittext_error);
                            allValid = false;
                        } else {
                            ((IbanFragmentBinding) fragment.getBinding()).tvFullNameError.setVisibility(View.INVISIBLE);
                            ((IbanFragmentBinding) fragment.getBinding()).etFullName.setBackgroundResource(R.drawable.bg_edittext);
                        }
                        // Without a selected bank the combo box shows a validation message and
                        // isValid stays false even if every field passed.
                        if (!((IbanFragmentBinding) fragment.getBinding()).bankComboBox.getHasSelectedItem()) {
                            ((IbanFragmentBinding) fragment.getBinding()).bankComboBox.setValidationMessage(AppUtils.getLocalizedStringFromFragment(fragment, R.string.chooseBankError));
                        } else {
                            isValid = allValid;
                        }
                    } else {
                        // The fallback type repeats the geo-blocking lookup, because this chain is
                        // separate from the one that filled selectedBank; both read the same
                        // settings, so they pick the same branch on one tap.
                        Context requireContext5 = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                        PageSettings pageSettings = ConfigHelper.getPageSettings(requireContext5);
                        ProfilePage profilePage;
                        Integer num;
                        int geoBlockingType = 0;
                        if (pageSettings != null && (profilePage = pageSettings.getProfilePage()) != null && (num = profilePage.getGeoBlockingType()) != null) {
                            geoBlockingType = num;
                        }
                        // In the geo-blocking branch, the name, SWIFT and bank name checks mark
                        // their fields and clear allValid. isValid needs them and the IBAN check.
                        if (geoBlockingType > 0) {
                            // Starts true because each check below only clears it.
                            allValid = true;
                            // The name must be 1 to 100 characters forming at least two words of
                            // two or more word characters separated by whitespace. Example: "Ana
                            // Pop" passes; "A Pop" and a single word fail.
                            if (!Pattern.compile("^(?=.{1,100}$)\\b\\w{2,}\\b(?:\\s+\\b\\w{2,}\\b)+$").matcher(((IbanFragmentBinding) fragment.getBinding()).etFullName.getText().toString()).matches()) {
                                ((IbanFragmentBinding) fragment.getBinding()).tvFullNameError.setVisibility(View.VISIBLE);
                                ((IbanFragmentBinding) fragment.getBinding()).tvFullNameError.setText(AppUtils.getLocalizedStringFromFragment(fragment, R.string.enterMissingInfo));
                                ((IbanFragmentBinding) fragment.getBinding()).etFullName.setBackgroundResource(R.drawable.bg_edittext_error);
                                allValid = false;
                            }
                            // An empty SWIFT code is an error. A non-empty one must hold only
                            // ASCII letters and digits, so "AB12" passes and "AB-12" fails.
                            if (!(((IbanFragmentBinding) fragment.getBinding()).swiftCodeEditText.length() == 0)) {
                                String swiftCode = ((IbanFragmentBinding) fragment.getBinding()).swiftCodeEditText.getText().toString();
                                if (!Pattern.compile("^[a-zA-Z0-9]*$").matcher(swiftCode).matches()) {
                                    ((IbanFragmentBinding) fragment.getBinding()).swiftCodeErrorTextView.setVisibility(View.VISIBLE);
                                    ((IbanFragmentBinding) fragment.getBinding()).swiftCodeEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                                    allValid = false;
                                }
                            } else {
                                ((IbanFragmentBinding) fragment.getBinding()).swiftCodeErrorTextView.setVisibility(View.VISIBLE);
                                ((IbanFragmentBinding) fragment.getBinding()).swiftCodeEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                                allValid = false;
                            }
                            if (!(((IbanFragmentBinding) fragment.getBinding()).bankNameEditText.length() == 0)) {
                                int bankNameLength = ((IbanFragmentBinding) fragment.getBinding()).bankNameEditText.length();
                                // A non-empty bank name must be at most 200 characters; the lower
                                // bound of 1 is already met by the emptiness test above.
                                if (!(1 <= bankNameLength && bankNameLength <= 200)) {
                                    ((IbanFragmentBinding) fragment.getBinding()).bankNameErrorTextView.setVisibility(View.VISIBLE);
                                    ((IbanFragmentBinding) fragment.getBinding()).bankNameEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                                    allValid = false;
                                }
                            } else {
                                ((IbanFragmentBinding) fragment.getBinding()).bankNameErrorTextView.setVisibility(View.VISIBLE);
                                ((IbanFragmentBinding) fragment.getBinding()).bankNameEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                                allValid = false;
                            }
                            // validate() sits left of &&, so the IBAN field is checked on every
                            // tap even when allValid is already false.
                            isValid = ((IbanFragmentBinding) fragment.getBinding()).ibanEditText.validate() && allValid;
                        } else {
                            // A name failure here shows the error and, with the IBAN check,
                            // clears allValid.
                            if (!MediaUtils.hasFullName(((IbanFragmentBinding) fragment.getBinding()).etFullName.getText().toString())) {
                                ((IbanFragmentBinding) fragment.getBinding()).tvFullNameError.setVisibility(View.VISIBLE);
                                ((IbanFragmentBinding) fragment.getBinding()).tvFullNameError.setText(AppUtils.getLocalizedStringFromFragment(fragment, R.string.enterMissingInfo));
                            }
                            // If validate() fails, the name is not checked again and allValid is
                            // false; otherwise it equals the name result.
                            allValid = ((IbanFragmentBinding) fragment.getBinding()).ibanEditText.validate() && MediaUtils.hasFullName(((IbanFragmentBinding) fragment.getBinding()).etFullName.getText().toString());
                            Context requireContext6 = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
                            // Only when the configured country code equals "10" are father name,
                            // tax number and SWIFT code also required; each failing check shows
                            // its error text and clears allValid.
                            if (Intrinsics.areEqual(ConfigHelper.getCountryCode(requireContext6), "10")) {
                                BaseEditText baseEditText = ((IbanFragmentBinding) fragment.getBinding()).fatherNameEditText;
                                Intrinsics.checkNotNullExpressionValue(baseEditText, "binding.fatherNameEditText");
                                if (ViewUtils.isEmpty(baseEditText)) {
                                    ((IbanFragmentBinding) fragment.getBinding()).fatherNameErrorTextView.setVisibility(View.VISIBLE);
                                    allValid = false;
                                }
                                ArrayList<BankAccountValidation> arrayList3 = fragment.bankList;
                                Integer minLenght3 = arrayList3.get(OrderFieldTypes.taxNumber.ordinal()).getMinLenght();
                                Intrinsics.checkNotNull(minLenght3);
                                int taxMin = minLenght3.intValue();
                                Integer maxLenght3 = arrayList3.get(OrderFieldTypes.taxNumber.ordinal()).getMaxLenght();
                                Intrinsics.checkNotNull(maxLenght3);
                                int taxMax = maxLenght3.intValue();
                                int taxLength = ((IbanFragmentBinding) fragment.getBinding()).taxNumberEditText.length();
                                // Inclusive range with the tax-number bounds from bankList, as in
                                // the IBAN branch, but only the error text is shown.
                                if (!(taxMin <= taxLength && taxLength <= taxMax)) {
                                    ((IbanFragmentBinding) fragment.getBinding()).taxNumberErrorTextView.setVisibility(View.VISIBLE);
                                    allValid = false;
                                }
                                BaseEditText baseEditText2 = ((IbanFragmentBinding) fragment.getBinding()).swiftCodeEditText;
                                Intrinsics.checkNotNullExpressionValue(baseEditText2, "binding.swiftCodeEditText");
                                if (ViewUtils.isEmpty(baseEditText2)) {
                                    ((IbanFragmentBinding) fragment.getBinding()).swiftCodeErrorTextView.setVisibility(View.VISIBLE);
                                    allValid = false;
                                }
                            }
                            // A missing bank selection blocks submission here too, whatever
                            // allValid holds.
                            if (!((IbanFragmentBinding) fragment.getBinding()).bankComboBox.getHasSelectedItem()) {
                                ((IbanFragmentBinding) fragment.getBinding()).bankComboBox.setValidationMessage(AppUtils.getLocalizedStringFromFragment(fragment, R.string.chooseBankError));
                            } else {
                                isValid = allValid;
                            }
                        }
                    }
                }
                if (isValid) {
                    // isUpdate picks the request type. The update request also carries the
                    // existing bank account id; both are built from selectedBank, including
                    // bankCountryId and bankCode.
                    if (fragment.isUpdate) {
                        UpdateIbanBankRequest updateIbanBankRequest = new UpdateIbanBankRequest(fragment.selectedBank.getCustomerName(), Integer.valueOf(fragment.selectedBank.getBankId()), fragment.selectedBank.getIban(), Integer.valueOf(fragment.selectedBank.getBankAccountId()), fragment.selectedBank.getFatherName(), fragment.selectedBank.getTaxNumber(), fragment.selectedBank.getBankName(), fragment.selectedBank.getAccountNumber(), Integer.valueOf(fragment.selectedBank.getBankCountryId()), fragment.selectedBank.getBankCode());
                        NewIbanDialogViewModel dialogViewModel = fragment.getDialogViewModel();
                        Objects.requireNonNull(dialogViewModel);
                        // The request goes to a coroutine in the dialog view model's scope and the
                        // dialog stays open. IbanStateObserver kinds 2 and 3 take InsertIbanEntity
                        // and UpdateIbanEntity values, refresh the list and dismiss.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(dialogViewModel), null, new IbanBankSubmitter(dialogViewModel, updateIbanBankRequest, null), 3);
                        return;
                    }
                    // Same fields as the update request, less the bank account id.
                    InsertIbanRequest insertIbanRequest = new InsertIbanRequest(fragment.selectedBank.getCustomerName(), Integer.valueOf(fragment.selectedBank.getBankId()), fragment.selectedBank.getIban(), fragment.selectedBank.getFatherName(), fragment.selectedBank.getTaxNumber(), fragment.selectedBank.getBankName(), fragment.selectedBank.getAccountNumber(), Integer.valueOf(fragment.selectedBank.getBankCountryId()), fragment.selectedBank.getBankCode());
                    NewIbanDialogViewModel dialogViewModel2 = fragment.getDialogViewModel();
                    Objects.requireNonNull(dialogViewModel2);
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(dialogViewModel2), null, new InsertIbanCoroutine(dialogViewModel2, insertIbanRequest, null), 3);
                    return;
                }
                return;
            // Kind 1 and every other kind close the dialog without saving anything.
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
        }
    }

    /**
     * kind is not checked; any value other than 0 falls through to a dismiss branch.
     */
    public IbanClickListener(AddIbanDialogFragment addIbanDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = addIbanDialogFragment;
    }
}
