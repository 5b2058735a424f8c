package app.form;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import app.callbacks.RefundListener;

import com.belrator.android.network.data.DataHolder;
import com.belrator.android.network.data.GenericNetworkPopUp;
import com.belrator.android.network.entity.BankAccount;
import com.belrator.android.network.entity.IbanValidationModel;
import com.belrator.android.network.entity.IbanValidationsEntity;
import com.belrator.android.network.entity.InsertIbanEntity;
import com.belrator.android.network.entity.UpdateIbanEntity;
import com.belrator.android.ui.profile.refundamount.RefundAmoundFragment;

import app.databinding.IbanFragmentBinding;

import app.ui.callback.BaseComboBoxItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class serves several LiveData streams, and kind, fixed at construction, picks the
 * branch. 0 fills the bank list, 1 fills the country list from IBAN validations, 2 and 3 handle
 * insert and update results, and 4 or any other value shows an error popup.
 */
public final class IbanStateObserver implements Observer {
    public final int kind;
    public final AddIbanDialogFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str2 = null;
        int state = AddIbanDialogFragment.DEFAULT_STATE;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null or empty list returns early and leaves the combo box's current data as it
                // is.
                if (!(((List) obj) == null || ((List) obj).isEmpty())) {
                    IbanFragmentBinding ibanFragmentBinding = (IbanFragmentBinding) fragment.getBinding();
                    Intrinsics.checkNotNullExpressionValue(obj, "bankList");
                    ibanFragmentBinding.bankComboBox.setDataSet((List) obj);
                    return;
                }
                return;
            case 1:
                IbanValidationsEntity ibanValidationsEntity2 = (IbanValidationsEntity) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                List<IbanValidationModel> ibanValidations = ibanValidationsEntity2.getIbanValidations();
                ArrayList<BaseComboBoxItem> arrayList = new ArrayList<>();
                Iterator<IbanValidationModel> it = ibanValidations.iterator();
                // Each item's id is its index in the source list, because i2 advances for every
                // entry, including skipped null entries and null country names.
                // IbanSelectionListener relies on this when it calls ibanValidations.get(id).
                int defaultIndex = -1;
                int i2 = 0;
                while (it.hasNext()) {
                    int i3 = i2 + 1;
                    IbanValidationModel ibanValidationModel2 = it.next();
                    if (ibanValidationModel2 != null) {
                        String countryName = ibanValidationModel2.getCountryName();
                        if (countryName != null) {
                            arrayList.add(new BaseComboBoxItem(i2, countryName, null, null, null, 28));
                            // In update mode the preselection matches the fragment's country code.
                            // Otherwise it matches the stored default country id.
                            if (fragment.isUpdate) {
                                if (Intrinsics.areEqual(ibanValidationModel2.getCountryCode(), fragment.countryCode)) {
                                    defaultIndex = arrayList.size() - 1;
                                }
                            } else {
                                String countryId = String.valueOf(ibanValidationModel2.getCountryId());
                                Context requireContext = fragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                SharedPreferences sharedPreferences = requireContext.getSharedPreferences("", Context.MODE_PRIVATE);
                                String defaultCountryId = "1";
                                String str = sharedPreferences.getString("DEFAULT_COUNTRY_ID", "1");
                                // A stored "null" string, a null value or an empty value falls
                                // back to "1".
                                if (!(Intrinsics.areEqual(str, "null") || str == null || str.length() == 0)) {
                                    defaultCountryId = str;
                                }
                                // Every match overwrites defaultIndex, so if several entries
                                // match, the last one wins.
                                if (Intrinsics.areEqual(countryId, defaultCountryId)) {
                                    defaultIndex = arrayList.size() - 1;
                                }
                            }
                        }
                    }
                    i2 = i3;
                }
                ((IbanFragmentBinding) fragment.getBinding()).bankComboBox.setDataSet(arrayList);
                ((IbanFragmentBinding) fragment.getBinding()).bankComboBox.setMyValue(defaultIndex);
                if (defaultIndex >= 0) {
                    IbanFragmentBinding ibanFragmentBinding2 = (IbanFragmentBinding) fragment.getBinding();
                    Object obj2 = arrayList.get(defaultIndex);
                    Intrinsics.checkNotNullExpressionValue(obj2, "boxItems[defaultIndex]");
                    ibanFragmentBinding2.bankComboBox.setSelection((BaseComboBoxItem) obj2);
                }
                return;
            case 2:
                InsertIbanEntity insertIbanEntity = (InsertIbanEntity) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // callback has to be set before a result arrives. If it is null, Kotlin's
                // uninitialized-property exception is thrown instead of dismissing.
                RefundListener refundListener = fragment.callback;
                if (refundListener != null) {
                    ArrayList<BankAccount> bankList = insertIbanEntity.getBankList();
                    // The success message is read but never used.
                    insertIbanEntity.getSuccesMessage();
                    ((RefundAmoundFragment) refundListener).updateItems(bankList);
                    fragment.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("iIbanInsertUpdate");
                throw null;
            case 3:
                UpdateIbanEntity updateIbanEntity = (UpdateIbanEntity) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RefundListener refundListener2 = fragment.callback;
                if (refundListener2 != null) {
                    ArrayList<BankAccount> bankList2 = updateIbanEntity.getBankList();
                    updateIbanEntity.getSuccesMessage();
                    ((RefundAmoundFragment) refundListener2).updateItems(bankList2);
                    fragment.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("iIbanInsertUpdate");
                throw null;
            case 4:
                DataHolder.ErrorWithMessage errorWithMessage = (DataHolder.ErrorWithMessage) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (errorWithMessage != null) {
                    GenericNetworkPopUp popUp = errorWithMessage.getPopUp();
                    if (popUp != null) {
                        str2 = popUp.getHeader();
                    }
                }
                // This throws NullPointerException when the error, its popup or the header is
                // null. Only the header, body and error code are copied into the dialog.
                Intrinsics.checkNotNull(str2);
                fragment.showErrorDialog(new GenericNetworkPopUp(str2, errorWithMessage.getPopUp().getBody(), errorWithMessage.getPopUp().getErrorCode(), null));
                return;
            default:
                DataHolder.ErrorWithMessage errorWithMessage2 = (DataHolder.ErrorWithMessage) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (errorWithMessage2 != null) {
                    GenericNetworkPopUp popUp2 = errorWithMessage2.getPopUp();
                    if (popUp2 != null) {
                        str2 = popUp2.getHeader();
                    }
                }
                Intrinsics.checkNotNull(str2);
                fragment.showErrorDialog(new GenericNetworkPopUp(str2, errorWithMessage2.getPopUp().getBody(), errorWithMessage2.getPopUp().getErrorCode(), null));
                return;
        }
    }

    public IbanStateObserver(AddIbanDialogFragment addIbanDialogFragment, int i) {
        this.kind = i;
        this.fragment = addIbanDialogFragment;
    }
}
