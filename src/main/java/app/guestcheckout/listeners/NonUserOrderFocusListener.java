/*
 * Validates the guest-order email, phone or password field when it loses focus; the constructor
 * index picks the field. The result is written as error text on the binding's ItemRecyclerAccount.
 * Index 0 checks edtEmail against the email pattern, and index 1 checks edtPhone against
 * Patterns.PHONE and a ten-character minimum. Any other index checks the summaryResult value
 * against pageLimit and ViewUtils.isPasswordValid. Gaining focus clears the field's error, and
 * when the binding has no item, nothing is written.
 */
package app.guestcheckout.listeners;

import android.content.Context;
import android.util.Patterns;
import android.view.View;


import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.model.login.ItemRecyclerAccount;
import com.belrator.android.ui.guestcheckout.NonUserOrderFragment;

import app.common.AppUtils;
import app.databinding.NonUserOrderFragmentBinding;

import util.ViewUtils;

import java.util.Objects;
import java.util.regex.Pattern;

import ro.belrator.global.R;

public final class NonUserOrderFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final NonUserOrderFragment fragment;

    public NonUserOrderFocusListener(NonUserOrderFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.index;
        // This flag is reset to true on each call; the phone and password branches clear it as
        // they go, and the email branch never reads it.
        boolean z2 = true;
        NonUserOrderFragment nonUserOrderFragment = this.fragment;
        switch (i) {
            case 0:
                // Gaining focus skips validation and drops through to the clearing step below.
                if (!hasFocus) {
                    String email = ((BaseEditTextRegular) nonUserOrderFragment._$_findCachedViewById(R.id.edtEmail)).getText().toString();
                    if (!Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches() && !(((BaseEditTextRegular) nonUserOrderFragment._$_findCachedViewById(R.id.edtEmail)).length() == 0)
                            || ((BaseEditTextRegular) nonUserOrderFragment._$_findCachedViewById(R.id.edtEmail)).length() == 0) {
                        ItemRecyclerAccount itemRecyclerAccount = ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).item;
                        if (itemRecyclerAccount != null) {
                            itemRecyclerAccount.setErrormail(AppUtils.getLocalizedStringFromFragment(nonUserOrderFragment, R.string.enterValidEmail));
                            return;
                        }
                        return;
                    }
                }
                // Reached on focus gain or with a valid email; an empty string clears the shown
                // error.
                ItemRecyclerAccount itemRecyclerAccount2 = ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).item;
                if (itemRecyclerAccount2 != null) {
                    itemRecyclerAccount2.setErrormail("");
                    return;
                }
                return;
            case 1:
                if (!hasFocus) {
                    String phone = ((BaseEditTextRegular) nonUserOrderFragment._$_findCachedViewById(R.id.edtPhone)).getText().toString();
                    // First check: text that fails Patterns.PHONE and is not empty gets the error
                    // and returns; an empty field falls through to the length check.
                    if (!Patterns.PHONE.matcher(phone).matches()) {
                        if (((BaseEditTextRegular) nonUserOrderFragment._$_findCachedViewById(R.id.edtPhone)).length() != 0) {
                            z2 = false;
                        }
                        if (!z2) {
                            ItemRecyclerAccount itemRecyclerAccount3 = ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).item;
                            if (itemRecyclerAccount3 != null) {
                                itemRecyclerAccount3.setErrormail(AppUtils.getLocalizedStringFromFragment(nonUserOrderFragment, R.string.pleaseEnterValidPhoneNumber));
                                return;
                            }
                            return;
                        }
                    }
                }
                // An empty or too short phone number is an error once focus is lost
                if (hasFocus || ((BaseEditTextRegular) nonUserOrderFragment._$_findCachedViewById(R.id.edtPhone)).length() != 0
                        && ((BaseEditTextRegular) nonUserOrderFragment._$_findCachedViewById(R.id.edtPhone)).length() >= 10) {
                    z2 = false;
                }
                // z2 is still true only when focus was lost and the text is under 10 characters,
                // including 0. For example, a 9-character text that passed Patterns.PHONE still
                // gets the error, while 10 or more characters clears it.
                if (z2) {
                    ItemRecyclerAccount itemRecyclerAccount4 = ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).item;
                    if (itemRecyclerAccount4 != null) {
                        itemRecyclerAccount4.setErrormail(AppUtils.getLocalizedStringFromFragment(nonUserOrderFragment, R.string.pleaseEnterValidPhoneNumber));
                        return;
                    }
                    return;
                }
                // The error is cleared through setErrormail, the same setter the phone error above
                // used.
                ItemRecyclerAccount itemRecyclerAccount5 = ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).item;
                if (itemRecyclerAccount5 != null) {
                    itemRecyclerAccount5.setErrormail("");
                    return;
                }
                return;
            default:
                if (!hasFocus) {
                    CharSequence charSequence = (CharSequence) nonUserOrderFragment.getOrderViewModel().summaryResult.getValue();
                    // z2 is always true at this point, so the test reduces to whether
                    // summaryResult is null or empty; either case shows pleaseEnterPassword and
                    // returns.
                    if ((charSequence == null || charSequence.length() == 0) && z2) {
                        ItemRecyclerAccount itemRecyclerAccount6 = ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).item;
                        if (itemRecyclerAccount6 != null) {
                            itemRecyclerAccount6.setErrorpassword(AppUtils.getLocalizedStringFromFragment(nonUserOrderFragment, R.string.pleaseEnterPassword));
                            return;
                        }
                        return;
                    }
                }
                if (!hasFocus) {
                    Object value = nonUserOrderFragment.getOrderViewModel().summaryResult.getValue();
                    // This cannot throw: on focus loss, a null value has already returned above,
                    // whether or not the item was present.
                    Objects.requireNonNull(value);
                    // A value shorter than pageLimit fails without calling isPasswordValid; with a
                    // pageLimit of 6, for example, a 5-character value gets
                    // invalidPasswordErrorMessage.
                    if (((String) value).length() >= nonUserOrderFragment.pageLimit) {
                        Object value2 = nonUserOrderFragment.getOrderViewModel().summaryResult.getValue();
                        Objects.requireNonNull(value2);
                        String password = (String) value2;
                        Context requireContext = nonUserOrderFragment.requireContext();
                        // A value that is long enough still fails if ViewUtils.isPasswordValid
                        // rejects it for this context.
                        if (!ViewUtils.isPasswordValid(requireContext, password)) {
                            z2 = false;
                        }
                    } else {
                        z2 = false;
                    }
                    if (!z2) {
                        ItemRecyclerAccount itemRecyclerAccount7 = ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).item;
                        if (itemRecyclerAccount7 != null) {
                            itemRecyclerAccount7.setErrorpassword(AppUtils.getLocalizedStringFromFragment(nonUserOrderFragment, R.string.invalidPasswordErrorMessage));
                            return;
                        }
                        return;
                    }
                }
                // Reached on focus gain, or when a password passed both checks; clears the
                // password error.
                ItemRecyclerAccount itemRecyclerAccount8 = ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).item;
                if (itemRecyclerAccount8 != null) {
                    itemRecyclerAccount8.setErrorpassword("");
                    return;
                }
                return;
        }
    }
}
