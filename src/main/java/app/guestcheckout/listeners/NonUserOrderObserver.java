/*
 * Reacts to three guest-order LiveData streams for the fragment; the constructor index chooses
 * which branch runs and how the value is treated. Index 0 stores the customer and session token
 * from an insert result, sends an Adjust event and leaves the screen. Index 1 routes a login error
 * to a field, a message or a passive-account dialog. Any other index shows a message based on a
 * BaseEntity status. Writes go to ConfigHelper storage, the event bus, a static FavoriteFragment
 * flag and the fragment's binding.
 */
package app.guestcheckout.listeners;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.model.BaseStatus;
import com.belrator.android.model.login.ItemRecyclerAccount;
import com.belrator.android.model.login.LoginErrorMessage;
import com.belrator.android.model.login.LoginFields;
import com.belrator.android.network.data.GenericNetworkPopUp;
import com.belrator.android.network.entity.BaseEntity;
import com.belrator.android.network.model.login.Customer;
import com.belrator.android.network.response.InsertCustomerResonse;
import com.belrator.android.ui.favorite.FavoriteFragment;
import com.belrator.android.ui.guestcheckout.NonUserOrderFragment;

import app.common.AppUtils;
import app.databinding.NonUserOrderFragmentBinding;
import app.alrabex.PassiveAccountDialogFragment;

import java.util.ArrayList;

import ro.belrator.global.R;

import config.ConfigHelper;

import bus.EventDispatcher;

import events.FavoriteCountEvent;

/**
 * One observer class serves three streams. The index decides how the value is cast, so a mismatched
 * index throws ClassCastException.
 */
public final class NonUserOrderObserver implements Observer {
    public final int index;
    public final NonUserOrderFragment fragment;

    public NonUserOrderObserver(NonUserOrderFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.index;
        NonUserOrderFragment nonUserOrderFragment = this.fragment;
        switch (i) {
            case 0:
                InsertCustomerResonse insertCustomerResonse = (InsertCustomerResonse) value;
                // Storage needs a context: if the fragment is detached, the saves and the event
                // are skipped, yet requireActivity below still requires an attached activity.
                Context context = nonUserOrderFragment.getContext();
                if (context != null) {
                    Customer customer = insertCustomerResonse.getCustomer();
                    if (customer != null) {
                        // A new customer starts with no favorites: the stored ids are emptied, a
                        // count of 0 is posted on the bus, and
                        // FavoriteFragment.shouldClearFavorites is set.
                        ConfigHelper.saveCustomer(context, customer, nonUserOrderFragment.getOrderViewModel().preferencesHelper);
                        ConfigHelper.saveFavoriteIds(context, new ArrayList<>());
                        EventDispatcher.getDefault().post(new FavoriteCountEvent(0));
                        FavoriteFragment.shouldClearFavorites = true;
                    }
                    String sessionToken = insertCustomerResonse.getSessionToken();
                    // A missing token leaves the previously stored session token untouched by this
                    // code.
                    if (sessionToken != null) {
                        ConfigHelper.setSessionToken(context, sessionToken);
                    }
                }
                Context context2 = nonUserOrderFragment.getContext();
                if (context2 != null) {
                    // All three callback parameters are read from ConfigHelper after the customer
                    // and token were stored above.
                    AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
                    adjustEvent.addCallbackParameter("user_id", ConfigHelper.getUserId(context2));
                    adjustEvent.addCallbackParameter("session_id", ConfigHelper.getSessionId(context2));
                    adjustEvent.addCallbackParameter("guest_session_id", ConfigHelper.getGuestSessionId(context2));
                    Adjust.trackEvent(adjustEvent);
                }
                FragmentActivity requireActivity = nonUserOrderFragment.requireActivity();
                // Leaves the guest screen by popping the back stack of the activity's
                // navHostFragment controller.
                Navigation.findNavController(requireActivity, R.id.navHostFragment).popBackStack();
                return;
            case 1:
                LoginErrorMessage loginErrorMessage = (LoginErrorMessage) value;
                // The type id is compared against the LoginFields ids in turn; a type that matches
                // none of them changes nothing.
                int type = loginErrorMessage.getType();
                if (type == LoginFields.EMAIL.getId()) {
                    // Field errors go to the binding item and are dropped when the item is null;
                    // the general and empty-field types below are shown as fragment messages
                    // instead.
                    ItemRecyclerAccount itemRecyclerAccount = ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).item;
                    if (itemRecyclerAccount != null) {
                        itemRecyclerAccount.setErrormail(loginErrorMessage.getMessage());
                    }
                } else if (type == LoginFields.PASSWORD.getId()) {
                    ItemRecyclerAccount itemRecyclerAccount2 = ((NonUserOrderFragmentBinding) nonUserOrderFragment.getBinding()).item;
                    if (itemRecyclerAccount2 != null) {
                        itemRecyclerAccount2.setErrorpassword(loginErrorMessage.getMessage());
                    }
                } else if (type == LoginFields.ERROR.getId()) {
                    nonUserOrderFragment.showMessage(loginErrorMessage.getMessage(), 1);
                } else if (type == LoginFields.EMPTY_PASSWORD.getId()) {
                    nonUserOrderFragment.showMessage(loginErrorMessage.getMessage(), 1);
                } else if (type == LoginFields.EMPTY_EMAIL.getId()) {
                    nonUserOrderFragment.showMessage(loginErrorMessage.getMessage(), 1);
                } else if (type == LoginFields.EMPTY_PHONE.getId()) {
                    nonUserOrderFragment.showMessage(loginErrorMessage.getMessage(), 1);
                } else if (type == LoginFields.PASSIVE_ACCOUNT.getId()) {
                    // The passive-account popup carries its two localized texts in a serializable
                    // GenericNetworkPopUp under the PASSIVE_ACCOUNT_NETWORK_POUP_UP key; showNow
                    // commits the dialog transaction at once rather than scheduling it.
                    GenericNetworkPopUp genericNetworkPopUp = new GenericNetworkPopUp(AppUtils.getLocalizedStringFromFragment(nonUserOrderFragment, R.string.accountIsPassive), AppUtils.getLocalizedStringFromFragment(nonUserOrderFragment, R.string.accountIsLocked), 0, null);
                    Bundle bundle = new Bundle();
                    PassiveAccountDialogFragment passiveAccountDialogFragment = new PassiveAccountDialogFragment();
                    bundle.putSerializable("PASSIVE_ACCOUNT_NETWORK_POUP_UP", genericNetworkPopUp);
                    passiveAccountDialogFragment.setArguments(bundle);
                    passiveAccountDialogFragment.showNow(nonUserOrderFragment.getParentFragmentManager(), "DialogFragment");
                }
                return;
            default:
                BaseEntity baseEntity = (BaseEntity) value;
                BaseStatus status = baseEntity.getStatus();
                Integer code;
                boolean isSuccess = false;
                // Success needs a non-null status whose non-null code equals 200. For example,
                // code 200 shows passwordRenewMail, code 500 with message "x" shows "x", and a
                // null status or null message shows nothing.
                if (!(status == null || (code = status.getCode()) == null || code.intValue() != 200)) {
                    isSuccess = true;
                }
                if (isSuccess) {
                    nonUserOrderFragment.showMessage(AppUtils.getLocalizedStringFromFragment(nonUserOrderFragment, R.string.passwordRenewMail), 2);
                } else {
                    BaseStatus status2 = baseEntity.getStatus();
                    if (status2 != null) {
                        String message = status2.getMessage();
                        if (message != null) {
                            nonUserOrderFragment.showMessage(message, 1);
                        }
                    }
                }
                return;
        }
    }
}
