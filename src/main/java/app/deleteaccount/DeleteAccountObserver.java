/*
 * Reacts to observed values for the delete-account screen, with the branch chosen by mode. Mode 0
 * expects a LoginErrorMessage and shows its text in the slide-down message view when the type
 * matches one of four login field ids. Any other mode ignores the value and navigates from the
 * delete-account screen to the deletion-success screen.
 */
package app.deleteaccount;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import com.belrator.android.model.login.LoginErrorMessage;
import com.belrator.android.model.login.LoginFields;
import com.belrator.android.ui.profile.deleteaccount.DeleteAccountFragment;

import ro.belrator.global.R;

import app.databinding.DeleteAccountBinding;

public final class DeleteAccountObserver implements Observer {
    public final int mode;
    public final DeleteAccountFragment fragment;

    @Override
    public final void onChanged(Object o) {
        // 0: a login error arrived, otherwise: the account was deleted.
        switch (mode) {
            case 0:
                {
                    // Any value of another type makes this cast throw ClassCastException.
                    LoginErrorMessage message = (LoginErrorMessage) o;
                    int type = message.getType();
                    // All four matched types get the same display; a type outside them shows
                    // nothing and the method just returns.
                    if (type == LoginFields.PASSWORD.getId()) {
                        ((DeleteAccountBinding) fragment.getBinding()).slideDownMessageView.show(message.getMessage(), 1);
                    } else if (type == LoginFields.EMPTY_PASSWORD.getId()) {
                        ((DeleteAccountBinding) fragment.getBinding()).slideDownMessageView.show(message.getMessage(), 1);
                    } else if (type == LoginFields.PASSIVE_ACCOUNT.getId()) {
                        ((DeleteAccountBinding) fragment.getBinding()).slideDownMessageView.show(message.getMessage(), 1);
                    } else if (type == LoginFields.ERROR.getId()) {
                        ((DeleteAccountBinding) fragment.getBinding()).slideDownMessageView.show(message.getMessage(), 1);
                    }
                    return;
                }
            default:
                {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached. The nav controller is then looked up from the activity's
                    // navHostFragment view.
                    FragmentActivity activity = fragment.requireActivity();
                    Navigation.findNavController(activity, R.id.navHostFragment)
                            .navigate(new ActionOnlyNavDirections(R.id.action_deleteAccountFragment_to_accountDeletionSuccessFragment));
                    return;
                }
        }
    }

    public DeleteAccountObserver(DeleteAccountFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
