/*
 * Validates one field of the AddIbanDialogFragment form when focus leaves it, with the field fixed
 * by fieldIndex: 0 full name, 1 bank name, 2 account number, 3 father name, 4 tax number, any
 * other value the SWIFT code. Gaining focus clears the field's error text and gives it the neutral
 * rounded background. Losing focus either shows the error text with the error background or hides
 * the error with the normal background. Account and tax limits come from host.bankList at
 * OrderFieldTypes ordinals, and the SWIFT rule depends on the geo-blocking type in page settings.
 */
package app.form;

import android.content.Context;
import android.view.View;

import com.belrator.android.network.entity.BankAccountValidation;
import com.belrator.android.network.entity.OrderFieldTypes;
import com.belrator.android.network.entity.PageSettings;
import com.belrator.android.network.entity.ProfilePage;

import app.common.AppUtils;

import config.ConfigHelper;

import app.databinding.IbanFragmentBinding;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import app.media.MediaUtils;

import ro.belrator.global.R;

import util.ViewUtils;

public final class FormFieldFocusListener implements View.OnFocusChangeListener {
    /**
     * Form whose binding and bankList each branch reads; its binding must exist whenever a focus
     * change arrives.
     */
    public final AddIbanDialogFragment host;
    /**
     * Chooses which field this listener validates; one instance is created per field with its own
     * index.
     */
    public final int fieldIndex;

    public FormFieldFocusListener(AddIbanDialogFragment host, int fieldIndex) {
        this.host = host;
        this.fieldIndex = fieldIndex;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (fieldIndex) {
            // Full name branch: validity rests wholly on MediaUtils.hasFullName applied to the raw
            // text.
            case 0: {
                int i = AddIbanDialogFragment.DEFAULT_STATE;
                // Throws at once if host is null, before any binding access.
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Validation runs on focus loss only; regaining focus resets the field so stale
                // errors do not show while the user types.
                if (!hasFocus) {
                    if (!MediaUtils.hasFullName(((IbanFragmentBinding) host.getBinding()).etFullName.getText().toString())) {
                        ((IbanFragmentBinding) host.getBinding()).tvFullNameError.setVisibility(View.VISIBLE);
                        ((IbanFragmentBinding) host.getBinding()).tvFullNameError.setText(AppUtils.getLocalizedStringFromFragment(host, R.string.enterMissingInfo));
                        ((IbanFragmentBinding) host.getBinding()).etFullName.setBackgroundResource(R.drawable.bg_edittext_error);
                    } else {
                        ((IbanFragmentBinding) host.getBinding()).tvFullNameError.setVisibility(View.INVISIBLE);
                        ((IbanFragmentBinding) host.getBinding()).etFullName.setBackgroundResource(R.drawable.bg_edittext);
                    }
                } else {
                    ((IbanFragmentBinding) host.getBinding()).tvFullNameError.setText("");
                    ((IbanFragmentBinding) host.getBinding()).etFullName.setBackgroundResource(R.drawable.rounded_rectangle);
                }
                break;
            }
            // Bank name branch: a plain length check, with no lookup in bankList.
            case 1: {
                int j = AddIbanDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (!hasFocus) {
                    boolean isEmpty = ((IbanFragmentBinding) host.getBinding()).bankNameEditText.length() == 0;
                    // Effective rule: the name must be 1 to 200 characters; an empty field or 201
                    // or more characters shows the error, while exactly 200 passes.
                    if (isEmpty || 1 > ((IbanFragmentBinding) host.getBinding()).bankNameEditText.length() || ((IbanFragmentBinding) host.getBinding()).bankNameEditText.length() >= 201) {
                        ((IbanFragmentBinding) host.getBinding()).bankNameErrorTextView.setVisibility(View.VISIBLE);
                        ((IbanFragmentBinding) host.getBinding()).bankNameErrorTextView.setText(AppUtils.getLocalizedStringFromFragment(host, R.string.enterMissingInfo));
                        ((IbanFragmentBinding) host.getBinding()).bankNameEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                    } else {
                        ((IbanFragmentBinding) host.getBinding()).bankNameErrorTextView.setVisibility(View.INVISIBLE);
                        ((IbanFragmentBinding) host.getBinding()).bankNameEditText.setBackgroundResource(R.drawable.bg_edittext);
                    }
                } else {
                    ((IbanFragmentBinding) host.getBinding()).bankNameErrorTextView.setText("");
                    ((IbanFragmentBinding) host.getBinding()).bankNameEditText.setBackgroundResource(R.drawable.rounded_rectangle);
                }
                break;
            }
            // Account number branch: both bounds are read from the bankList entry at the
            // accountNumber ordinal.
            case 2: {
                int k = AddIbanDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (!hasFocus) {
                    // bankList must hold an entry at that ordinal; a null minimum or maximum makes
                    // the following checkNotNull throw a NullPointerException.
                    Integer minLenght = ((BankAccountValidation) host.bankList.get(OrderFieldTypes.accountNumber.ordinal())).getMinLenght();
                    Intrinsics.checkNotNull(minLenght);
                    int minValue = minLenght;

                    Integer maxLenght = ((BankAccountValidation) host.bankList.get(OrderFieldTypes.accountNumber.ordinal())).getMaxLenght();

                    Intrinsics.checkNotNull(maxLenght);
                    int maxValue = maxLenght;
                    // Both bounds are inclusive: with a minimum of 10 and a maximum of 24, lengths
                    // 9 and 25 show the error while 10 and 24 pass.
                    if (minValue > ((IbanFragmentBinding) host.getBinding()).accountNumberEditText.length() || ((IbanFragmentBinding) host.getBinding()).accountNumberEditText.length() > maxValue) {
                        ((IbanFragmentBinding) host.getBinding()).accountNumberErrorTextView.setText(AppUtils.getLocalizedStringFromFragment(host, R.string.enterMissingInfo));
                        ((IbanFragmentBinding) host.getBinding()).accountNumberErrorTextView.setVisibility(View.VISIBLE);
                        ((IbanFragmentBinding) host.getBinding()).accountNumberEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                    } else {
                        ((IbanFragmentBinding) host.getBinding()).accountNumberErrorTextView.setVisibility(View.INVISIBLE);
                        ((IbanFragmentBinding) host.getBinding()).accountNumberEditText.setBackgroundResource(R.drawable.bg_edittext);
                    }
                } else {
                    ((IbanFragmentBinding) host.getBinding()).accountNumberErrorTextView.setText("");
                    ((IbanFragmentBinding) host.getBinding()).accountNumberEditText.setBackgroundResource(R.drawable.rounded_rectangle);
                }
                break;
            }
            // Father name branch: only emptiness is checked, with no length limits.
            case 3: {
                int l = AddIbanDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (!hasFocus) {
                    // On focus loss an empty field shows the error text and background.
                    if (ViewUtils.isEmpty(((IbanFragmentBinding) host.getBinding()).fatherNameEditText)) {
                        ((IbanFragmentBinding) host.getBinding()).fatherNameErrorTextView.setVisibility(View.VISIBLE);
                        ((IbanFragmentBinding) host.getBinding()).fatherNameErrorTextView.setText(AppUtils.getLocalizedStringFromFragment(host, R.string.enterMissingInfo));
                        ((IbanFragmentBinding) host.getBinding()).fatherNameEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                    } else {
                        ((IbanFragmentBinding) host.getBinding()).fatherNameErrorTextView.setVisibility(View.INVISIBLE);
                        ((IbanFragmentBinding) host.getBinding()).fatherNameEditText.setBackgroundResource(R.drawable.bg_edittext);
                    }
                } else {
                    ((IbanFragmentBinding) host.getBinding()).fatherNameErrorTextView.setText("");
                    ((IbanFragmentBinding) host.getBinding()).fatherNameEditText.setBackgroundResource(R.drawable.rounded_rectangle);
                }
                break;
            }
            // Tax number branch: limits come from the bankList entry at the taxNumber ordinal,
            // with the same null and index preconditions as the account number.
            case 4: {
                int l = AddIbanDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (!hasFocus) {
                    Integer minLenght = ((BankAccountValidation) host.bankList.get(OrderFieldTypes.taxNumber.ordinal())).getMinLenght();
                    Intrinsics.checkNotNull(minLenght);
                    int minValue = minLenght;
                    Integer maxLenght = ((BankAccountValidation) host.bankList.get(OrderFieldTypes.taxNumber.ordinal())).getMaxLenght();
                    Intrinsics.checkNotNull(maxLenght);
                    int maxValue = maxLenght;
                    // Inclusive bounds as for the account number; here only the error text and
                    // background change, and the error view's visibility is left as it is.
                    if (minValue > ((IbanFragmentBinding) host.getBinding()).taxNumberEditText.length() || ((IbanFragmentBinding) host.getBinding()).taxNumberEditText.length() > maxValue) {
                        ((IbanFragmentBinding) host.getBinding()).taxNumberErrorTextView.setText(AppUtils.getLocalizedStringFromFragment(host, R.string.enterMissingInfo));
                        ((IbanFragmentBinding) host.getBinding()).taxNumberEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                    } else {
                        ((IbanFragmentBinding) host.getBinding()).taxNumberErrorTextView.setText("");
                        ((IbanFragmentBinding) host.getBinding()).taxNumberEditText.setBackgroundResource(R.drawable.bg_edittext);
                    }
                } else {
                    ((IbanFragmentBinding) host.getBinding()).taxNumberErrorTextView.setText("");
                    ((IbanFragmentBinding) host.getBinding()).taxNumberEditText.setBackgroundResource(R.drawable.rounded_rectangle);
                }
                break;
            }
            // SWIFT branch, taken for every index above 4 and any other unmatched value.
            default: {
                int n = AddIbanDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (!hasFocus) {
                    Context requireContext = host.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    PageSettings pageSetting = ConfigHelper.getPageSettings(requireContext);
                    // Defaults to 0 when page settings, the profile page or its geo-blocking type
                    // are missing, which selects the looser rule below.
                    int geoBlockingValue = 0;
                    if (pageSetting != null) {
                        ProfilePage profilePage = pageSetting.getProfilePage();
                        if (profilePage != null) {
                            Integer geoBlockingType = profilePage.getGeoBlockingType();
                            if (geoBlockingType != null) {
                                geoBlockingValue = geoBlockingType;
                            }
                        }
                    }
                    // A positive type requires ASCII letters and digits only, so "ABCD1234" passes
                    // and "AB-12" fails; 0 or a negative type only requires the field to be
                    // non-empty.
                    if (geoBlockingValue > 0) {
                        // The pattern's * also matches an empty string, so the ViewUtils.isEmpty
                        // test is what rejects a blank field.
                        if (!ViewUtils.isEmpty(((IbanFragmentBinding) host.getBinding()).swiftCodeEditText) && Pattern.compile("^[a-zA-Z0-9]*$").matcher(((IbanFragmentBinding) host.getBinding()).swiftCodeEditText.getText().toString()).matches()) {
                            ((IbanFragmentBinding) host.getBinding()).swiftCodeErrorTextView.setVisibility(View.INVISIBLE);
                            ((IbanFragmentBinding) host.getBinding()).swiftCodeEditText.setBackgroundResource(R.drawable.bg_edittext);
                        } else {
                            ((IbanFragmentBinding) host.getBinding()).swiftCodeEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                            ((IbanFragmentBinding) host.getBinding()).swiftCodeErrorTextView.setVisibility(View.VISIBLE);
                            ((IbanFragmentBinding) host.getBinding()).swiftCodeErrorTextView.setText(AppUtils.getLocalizedStringFromFragment(host, R.string.enterMissingInfo));
                        }
                    } else if (ViewUtils.isEmpty(((IbanFragmentBinding) host.getBinding()).swiftCodeEditText)) {
                        ((IbanFragmentBinding) host.getBinding()).swiftCodeEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                        ((IbanFragmentBinding) host.getBinding()).swiftCodeErrorTextView.setVisibility(View.VISIBLE);
                        ((IbanFragmentBinding) host.getBinding()).swiftCodeErrorTextView.setText(AppUtils.getLocalizedStringFromFragment(host, R.string.enterMissingInfo));
                    } else {
                        ((IbanFragmentBinding) host.getBinding()).swiftCodeErrorTextView.setVisibility(View.INVISIBLE);
                        ((IbanFragmentBinding) host.getBinding()).swiftCodeEditText.setBackgroundResource(R.drawable.bg_edittext);
                    }
                } else {
                    ((IbanFragmentBinding) host.getBinding()).swiftCodeErrorTextView.setText("");
                    ((IbanFragmentBinding) host.getBinding()).swiftCodeEditText.setBackgroundResource(R.drawable.rounded_rectangle);
                }
                break;
            }
        }
    }
}
