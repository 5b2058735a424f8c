/*
 * Receives view model values for the bank account dialog, with kind choosing how to read each one.
 * Kind 0 feeds a bank list into the combo box, kind 1 turns IBAN country rules into combo box
 * items and preselects a default, kinds 2 and 3 pass a saved insert or update result back to the
 * refund screen and close the dialog, and the rest show a network error pop-up. Kind 1 sets the
 * item ids that IbanSelectionListener later uses to find the chosen country.
 */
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
 * The kind given at construction fixes how onChanged casts and handles every value it receives.
 */
public final class IbanStateObserver implements Observer {
    public final int kind;
    public final AddIbanDialogFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        String header = null;
        int state = AddIbanDialogFragment.DEFAULT_STATE;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null or empty list is ignored, leaving the combo box's previous items in
                // place.
                if (!(((List) value) == null || ((List) value).isEmpty())) {
                    IbanFragmentBinding ibanFragmentBinding = (IbanFragmentBinding) fragment.getBinding();
                    Intrinsics.checkNotNullExpressionValue(value, "bankList");
                    ibanFragmentBinding.bankComboBox.setDataSet((List) value);
                    return;
                }
                return;
            case 1:
                IbanValidationsEntity ibanValidationsEntity = (IbanValidationsEntity) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The list is iterated directly, so this kind expects the entity and its
                // validations list to be non-null.
                List<IbanValidationModel> ibanValidations = ibanValidationsEntity.getIbanValidations();
                ArrayList<BaseComboBoxItem> arrayList = new ArrayList<>();
                Iterator<IbanValidationModel> it = ibanValidations.iterator();
                // Each item's id is its index in the source list, because index advances for every
                // entry, including skipped null entries and null country names.
                // IbanSelectionListener relies on this when it calls ibanValidations.get(id).
                int defaultIndex = -1;
                int index = 0;
                while (it.hasNext()) {
                    int nextIndex = index + 1;
                    IbanValidationModel ibanValidationModel = it.next();
                    if (ibanValidationModel != null) {
                        String countryName = ibanValidationModel.getCountryName();
                        if (countryName != null) {
                            arrayList.add(new BaseComboBoxItem(index, countryName, null, null, null, 28));
                            // In update mode the default is the country whose code matches the
                            // fragment's current countryCode; otherwise it is the one whose id
                            // matches the stored default country id.
                            if (fragment.isUpdate) {
                                if (Intrinsics.areEqual(ibanValidationModel.getCountryCode(), fragment.countryCode)) {
                                    // Each match overwrites defaultIndex, so when several items
                                    // match, the last one wins.
                                    defaultIndex = arrayList.size() - 1;
                                }
                            } else {
                                String countryId = String.valueOf(ibanValidationModel.getCountryId());
                                Context requireContext = fragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                SharedPreferences sharedPreferences = requireContext.getSharedPreferences("", Context.MODE_PRIVATE);
                                String defaultCountryId = "1";
                                // A missing, empty or "null" stored id falls back to "1", so a
                                // fresh install still preselects the country with id 1 if the list
                                // has one.
                                String storedCountryId = sharedPreferences.getString("DEFAULT_COUNTRY_ID", "1");
                                if (!(Intrinsics.areEqual(storedCountryId, "null") || storedCountryId == null || storedCountryId.length() == 0)) {
                                    defaultCountryId = storedCountryId;
                                }
                                if (Intrinsics.areEqual(countryId, defaultCountryId)) {
                                    defaultIndex = arrayList.size() - 1;
                                }
                            }
                        }
                    }
                    index = nextIndex;
                }
                ((IbanFragmentBinding) fragment.getBinding()).bankComboBox.setDataSet(arrayList);
                ((IbanFragmentBinding) fragment.getBinding()).bankComboBox.setMyValue(defaultIndex);
                // setSelection is called only for a real match; with -1 the combo box gets
                // setMyValue(-1) and no selection.
                if (defaultIndex >= 0) {
                    IbanFragmentBinding ibanFragmentBinding2 = (IbanFragmentBinding) fragment.getBinding();
                    Object defaultItem = arrayList.get(defaultIndex);
                    Intrinsics.checkNotNullExpressionValue(defaultItem, "boxItems[defaultIndex]");
                    ibanFragmentBinding2.bankComboBox.setSelection((BaseComboBoxItem) defaultItem);
                }
                return;
            case 2:
                InsertIbanEntity insertIbanEntity = (InsertIbanEntity) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // callback is cast to RefundAmoundFragment, so any other RefundListener throws
                // ClassCastException here. The refund screen gets the new bank list before the
                // dialog closes.
                RefundListener refundListener = fragment.callback;
                if (refundListener != null) {
                    ArrayList<BankAccount> bankList = insertIbanEntity.getBankList();
                    insertIbanEntity.getSuccesMessage();
                    ((RefundAmoundFragment) refundListener).updateItems(bankList);
                    fragment.dismiss();
                    return;
                }
                // A null callback throws UninitializedPropertyAccessException naming
                // "iIbanInsertUpdate"; the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("iIbanInsertUpdate");
                throw null;
            case 3:
                UpdateIbanEntity updateIbanEntity = (UpdateIbanEntity) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same handling as kind 2, for an update result.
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
                DataHolder.ErrorWithMessage errorWithMessage = (DataHolder.ErrorWithMessage) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The header is read null-safely, but checkNotNull then throws if the error, its
                // pop-up or the header is null, so each error value must carry a complete pop-up.
                if (errorWithMessage != null) {
                    GenericNetworkPopUp popUp = errorWithMessage.getPopUp();
                    if (popUp != null) {
                        header = popUp.getHeader();
                    }
                }
                Intrinsics.checkNotNull(header);
                // A new pop-up is built from the header, body and error code, with its fourth
                // argument null, and handed to the fragment's error dialog.
                fragment.showErrorDialog(new GenericNetworkPopUp(header, errorWithMessage.getPopUp().getBody(), errorWithMessage.getPopUp().getErrorCode(), null));
                return;
            // Every kind above 4 handles an error value exactly as kind 4 does.
            default:
                DataHolder.ErrorWithMessage errorWithMessage2 = (DataHolder.ErrorWithMessage) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (errorWithMessage2 != null) {
                    GenericNetworkPopUp popUp2 = errorWithMessage2.getPopUp();
                    if (popUp2 != null) {
                        header = popUp2.getHeader();
                    }
                }
                Intrinsics.checkNotNull(header);
                fragment.showErrorDialog(new GenericNetworkPopUp(header, errorWithMessage2.getPopUp().getBody(), errorWithMessage2.getPopUp().getErrorCode(), null));
                return;
        }
    }

    /**
     * kind is not checked; values above 4 fall to the error branch.
     */
    public IbanStateObserver(AddIbanDialogFragment addIbanDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = addIbanDialogFragment;
    }
}
