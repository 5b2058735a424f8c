/*
 * Opens a policy text, or hands control to a dialog listener, when a span of text is tapped. Kinds
 * 0 and 1 treat the held fragment as a NonUserOrderFragment and add a new PolicyFragment to its
 * parent's fragment_container, differing only in the spanType argument. Any other kind treats it
 * as a ContactPermissionsDialogFragment, dismisses it and calls its listener.
 */
package app.guestcheckout.listeners;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belrator.android.ui.guestcheckout.NonUserOrderFragment;
import com.belrator.android.ui.policy.PolicyFragment;

import app.sms.register.ContactPermissionsDialogFragment;
import app.sms.register.DialogListener;

import ro.belrator.global.R;

public final class PolicyClickSpan extends ClickableSpan {
    public final int kind;
    /**
     * Must match the kind, a NonUserOrderFragment for 0 and 1 and a
     * ContactPermissionsDialogFragment otherwise, or the cast on click throws ClassCastException.
     */
    public final Fragment fragment;

    @Override
    public final void onClick(View widgetNotUsed) {
        switch (kind) {
            case 0:
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("spanType", "KEY_CLARIFICATION_TEXT_RESPONSE");
                    Fragment policyFragment = new PolicyFragment();
                    policyFragment.setArguments(bundle);
                    FragmentTransaction transaction = ((NonUserOrderFragment) fragment).getParentFragmentManager()
                            .beginTransaction();
                    // add keeps the order screen under the policy, and addToBackStack(null) lets
                    // Back remove the policy and show that screen again.
                    transaction.add(R.id.fragment_container, policyFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
            case 1:
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("spanType", "KEY_PRIVACY_POLICY_RESPONSE");
                    Fragment policyFragment = new PolicyFragment();
                    policyFragment.setArguments(bundle);
                    FragmentTransaction transaction = ((NonUserOrderFragment) fragment).getParentFragmentManager()
                            .beginTransaction();
                    transaction.add(R.id.fragment_container, policyFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
            default:
                {
                    ContactPermissionsDialogFragment dialog = (ContactPermissionsDialogFragment) fragment;
                    // The dialog is dismissed even when no listener is set; with a null listener
                    // the click only closes it.
                    dialog.dismiss();
                    DialogListener listener = dialog.listener;
                    if (listener != null) {
                        listener.navigateToPolicy();
                    }
                    break;
                }
        }
    }

    public PolicyClickSpan(Fragment fragment, int i) {
        super();
        this.kind = i;
        this.fragment = fragment;
    }
}
