/*
 * Click handler for the contact information screen; one class serves several buttons, chosen by
 * the action code given at construction. Actions 0 to 2 read the current HelpEntity from the
 * static HelpViewModel.helpEvent and dial a phone number from its HelpContent through the
 * fragment. Action 3 opens a URL from that content, and any other code acts as a back press on the
 * host activity. A null at any step, from event value to field, ends the click silently.
 */
package app.help2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belrator.android.network.entity.HelpEntity;
import com.belrator.android.network.model.help.HelpContent;
import com.belrator.android.ui.profile.help.HelpViewModel;
import com.belrator.android.ui.profile.help.contactInformation.ContactInformationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ContactClickListener implements View.OnClickListener {

    public final ContactInformationFragment fragment;
    /**
     * Fixed per instance: 0 dials the customer service phone, 1 and 2 the address phone, 3 opens a
     * URL from HelpContent, and anything else navigates back.
     */
    public final int action;


    @Override
    public void onClick(View view) {
        switch(action){
            case 0: {
                // Throws if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HelpViewModel helpViewModel = (HelpViewModel) fragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(helpViewModel, "helpViewModel");
                // The value comes from the static helpEvent, not from helpViewModel, which is only
                // null-checked; a click before any value is posted does nothing.
                HelpEntity helpEntity = (HelpEntity) HelpViewModel.helpEvent.getValue();
                if (helpEntity == null) {
                    return;
                }
                HelpContent item = helpEntity.getHelpContent();
                if (item == null) return;
                String phone = item.getCustomerServicePhoneNumber();
                if (phone == null) return;
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The dial URI is "tel:" plus the stored string as it is, so 0123 becomes
                // tel:0123; no formatting or validation happens here.
                fragment.dialNumber(requireActivity, "tel:".concat(phone));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HelpViewModel helpViewModel = (HelpViewModel) fragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(helpViewModel, "helpViewModel");
                HelpEntity helpEntity = (HelpEntity) HelpViewModel.helpEvent.getValue();
                if (helpEntity == null) {
                    return;
                }
                HelpContent item = helpEntity.getHelpContent();
                if (item == null) return;
                // Actions 1 and 2 read the same address phone number, so they behave the same way.
                String phone = item.getAddressPhoneNumber();
                if (phone == null) return;
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                fragment.dialNumber(requireActivity, "tel:".concat(phone));
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HelpViewModel helpViewModel = (HelpViewModel) fragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(helpViewModel, "helpViewModel");
                HelpEntity helpEntity = (HelpEntity) HelpViewModel.helpEvent.getValue();
                if (helpEntity == null) {
                    return;
                }
                HelpContent item = helpEntity.getHelpContent();
                if (item == null) return;
                String phone = item.getAddressPhoneNumber();
                if (phone == null) return;
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                fragment.dialNumber(requireActivity, "tel:".concat(phone));
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HelpViewModel helpViewModel = (HelpViewModel) fragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(helpViewModel, "helpViewModel");
                HelpEntity helpEntity = (HelpEntity) HelpViewModel.helpEvent.getValue();
                if (helpEntity == null) return;
                HelpContent item = helpEntity.getHelpContent();
                if (item == null) return;
                String phone = item.getTelegram();
                if (phone == null) return;
                // Unlike the phone cases, the value goes to openUrl unchanged, with no scheme
                // prefix added.
                fragment.openUrl(phone);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any code outside 0 to 3, including negative values, dispatches a back press
                // through the activity's OnBackPressedDispatcher, so registered callbacks run
                // before the default back handling.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }



    /**
     * Stores both arguments unchanged; the fragment is null-checked only at click time, and the
     * action is never validated.
     */
    public ContactClickListener(ContactInformationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;

    }
}
