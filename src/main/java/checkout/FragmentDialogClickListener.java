/*
 * Answers a ConfirmDialog's buttons for four screens, chosen by type, and casts fragment to that
 * screen's class. The negative button only dismisses. On the positive button, 0 clears the added
 * billing address on CheckoutFragment and resets its title. 1 either deletes the edited address in
 * a coroutine or, for a billing address, clears it and returns RESULT_OK. 2 deletes the
 * evaluation's comment in a coroutine. Any other value returns from order detail to home and then
 * opens the account screen.
 */
package checkout;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.addaddress.DeleteAddressSuspendKt;
import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import app.callbacks.DialogActionCallback;
import app.comment.DeleteCommentLoader;
import app.comment.UpdateEvaluationDialogFragment;
import app.common.AppUtils;
import dialog.ConfirmDialog;
import editaddress.EditAddressArgs;
import com.belrator.android.network.entity.Evaluation;
import com.belrator.android.network.model.address.Address;
import com.belrator.android.ui.checkout.CheckoutFragment;
import com.belrator.android.ui.profile.addaddress.AddAddressViewModel;
import com.belrator.android.ui.profile.addaddress.AddGlobalAddressFragment;
import com.belrator.android.ui.profile.evaluations.update.UpdateEvaluationDialogViewModel;
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import ro.belrator.global.R;

public final class FragmentDialogClickListener implements DialogActionCallback {

    public final Fragment fragment;

    // Selects which of the merged dialog callbacks this instance acts as.
    public final int type;

    /**
     * Nothing checks that fragment matches the class its type casts to. A mismatch throws
     * ClassCastException on the first positive click, since negativeClick never casts.
     */
    public FragmentDialogClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void negativeClick(ConfirmDialog confirmDialog) {
        // All types share one path; the case labels change nothing.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            default:
                confirmDialog.dismiss();
                break;
        }
    }

    @Override
    public final void positiveClick(ConfirmDialog confirmDialog) {
        Address address;
        Number customerAddressId;
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                CheckoutFragment checkoutFragment = (CheckoutFragment) fragment;
                int noIndex = CheckoutFragment.NO_INDEX;
                // Clears the billing address the user added. It then sets the title to the
                // localized chooseBillingAddress text with the fragment's defaultGuidelinePercent,
                // and the dialog is dismissed last.
                checkoutFragment.getCheckoutViewModel().setAddedBillingAddress(null);
                checkoutFragment.setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(checkoutFragment, R.string.chooseBillingAddress), checkoutFragment.defaultGuidelinePercent);
                confirmDialog.dismiss();
                return;
            case 1:
                // Type 1 dismisses first, so the dialog closes even when no delete or navigation
                // follows.
                confirmDialog.dismiss();
                AddGlobalAddressFragment addGlobalAddressFragment = (AddGlobalAddressFragment) fragment;
                if (!addGlobalAddressFragment.isBillingAddress) {
                    EditAddressArgs editAddressArgs = addGlobalAddressFragment.editArgs;
                    // Each link may be null. Missing edit args, a missing address or a missing
                    // customer address id all end the click with nothing deleted.
                    if (editAddressArgs != null && (address = editAddressArgs.address) != null && (customerAddressId = address.getCustomerAddressId()) != null) {
                        int intValue = customerAddressId.intValue();
                        AddAddressViewModel addressViewModel = addGlobalAddressFragment.getAddressViewModel();
                        // Throws NullPointerException if the view model is null, before launch is
                        // reached.
                        addressViewModel.getClass();
                        // Runs deleteAddressSuspend in the view model's scope, so the delete is
                        // tied to the view model's lifetime rather than to the fragment's view.
                        // The id is captured as the int read above.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(addressViewModel), null, (scope, continuation) -> DeleteAddressSuspendKt.deleteAddressSuspend(addressViewModel, intValue, (Continuation) continuation), 3);
                        return;
                    }
                    return;
                }
                // For a billing address: clear it, set RESULT_OK with an empty intent,
                // then go back, so the caller receives a success result.
                addGlobalAddressFragment.getAddressViewModel().setAddedBillingAddress(null);
                addGlobalAddressFragment.requireActivity().setResult(Activity.RESULT_OK, new Intent());
                addGlobalAddressFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                UpdateEvaluationDialogFragment updateEvaluationDialogFragment = (UpdateEvaluationDialogFragment) fragment;
                int flagNone = UpdateEvaluationDialogFragment.FLAG_NONE;
                UpdateEvaluationDialogViewModel updateEvaluationDialogViewModel = updateEvaluationDialogFragment.getViewModel();
                Evaluation evaluation = updateEvaluationDialogFragment.getEvaluation();
                // A null evaluation gives a null comment id, which is still handed to
                // DeleteCommentLoader.
                Integer commentId = evaluation != null ? evaluation.getCommentId() : null;
                updateEvaluationDialogViewModel.getClass();
                // The delete is only launched here; the dialog is dismissed right after, without
                // waiting for the result.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(updateEvaluationDialogViewModel), null, (scope, continuation) -> new DeleteCommentLoader(updateEvaluationDialogViewModel, commentId).invoke((Continuation) continuation), 3);
                confirmDialog.dismiss();
                return;
            default:
                confirmDialog.dismiss();
                OrderDetailFragment orderDetailFragment = (OrderDetailFragment) fragment;
                FragmentActivity requireActivity = orderDetailFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // popBackStack with inclusive false keeps homeFragment and removes the entries
                // above it. If homeFragment is not on the back stack, nothing is popped.
                NavController findNavController = Navigation.findNavController(requireActivity, R.id.navHostFragment);
                findNavController.popBackStack(R.id.homeFragment, false);
                // The activity and NavController are looked up again after the pop, and
                // accountFragment is then pushed on top of home.
                FragmentActivity requireActivity2 = orderDetailFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                Navigation.findNavController(requireActivity2, R.id.navHostFragment).navigate(R.id.accountFragment);
                return;
        }
    }
}
