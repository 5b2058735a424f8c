/*
 * Reacts to Observer updates for PersonalInfoFragment in two ways, chosen by observerType. Type 0
 * refreshes the fragment's language options from a list. Any other type treats the update as a
 * mail-check Result, stores its outcome on the fragment and shows an error dialog when the check
 * explicitly failed.
 */
package app.profile.personalinfo;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.belrator.android.model.validmail.Result;
import com.belrator.android.ui.profile.personalinfo.PersonalInfoFragment;

import java.util.ArrayList;
import java.util.List;

import app.common.AppUtils;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.ErrorDialog;

import app.callbacks.ErrorDialogListener;

public final class PersonalInfoChangedListener implements Observer {
    /**
     * 0 selects the language-list branch; every other value selects the Result branch, so the
     * pushed value must have the matching type or the cast throws.
     */
    public final int observerType;
    public final PersonalInfoFragment fragment;

    @Override
    public final void onChanged(Object value) {
        boolean succeeded = true;
        int type = this.observerType;
        PersonalInfoFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                List list = (List) value;
                int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // An empty list is ignored and the earlier options stay; otherwise the contents
                // are replaced inside the same list object the fragment holds.
                if (true ^ list.isEmpty()) {
                    ArrayList listItems = fragment.languageOptions;
                    listItems.clear();
                    listItems.addAll(list);
                    return;
                }
                return;
            }
            default: {
                Result result = (Result) value;
                int defaultIndex = PersonalInfoFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Stored even when null; the save tap in PersonalInfoClickListener continues only
                // when this is exactly TRUE.
                fragment.isMailValid = result.getServiceResult();
                result.getServiceResult();
                Boolean serviceResult = result.getServiceResult();
                // Only an explicit false counts as failure; a null service result shows no dialog.
                if (serviceResult != null && !serviceResult.booleanValue()) {
                    succeeded = false;
                }
                if (!succeeded) {
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ErrorDialogListener buttonListener = new ErrorDialogListener(2);
                    ErrorDialog errorDialog = new ErrorDialog(requireContext, buttonListener);
                    errorDialog.titleMessage = "";
                    // String.valueOf turns a null service message into the text null.
                    errorDialog.message = String.valueOf(result.getServiceMessage());
                    errorDialog.buttonText = AppUtils.getLocalizedStringFromFragment(fragment, R.string.okey);
                    errorDialog.show();
                    return;
                }
                return;
            }
        }
    }

    public PersonalInfoChangedListener(PersonalInfoFragment personalInfoFragment, int i) {
        this.observerType = i;
        this.fragment = personalInfoFragment;
    }
}
