/*
 * LiveData observer for BaseFragment whose behaviour is chosen by the integer passed to the
 * constructor. Case 0 shows a generic localized error and case 1 shows a received
 * GenericNetworkPopUp, and both log an error_occurred analytics event. Case 2 handles a session
 * popup by logging, showing NetworkPopUpDialogFragment, tracking logout, clearing the stored
 * session and calling the view model. Case 3 toggles the loading indicator, and any other value
 * stores a push token. The input is cast without checks, so its type must match the case.
 */
package com.belrator.android.base;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsEvents;
import app.common.AppUtils;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.network.data.GenericNetworkPopUp;
import com.pelteno.insider.Insider;

import ro.belrator.global.R;

import config.ConfigHelper;

public final class ErrorEventObserver implements Observer {

    public final BaseFragment host;

    /**
     * Chosen once per instance; for example, 3 makes this a loading-state observer and 7 makes it
     * a push token observer.
     */
    public final int switch_case;

    public ErrorEventObserver(BaseFragment host, int switch_case) {
        this.switch_case = switch_case;

        this.host = host;
    }
    @Override
    public final void onChanged(final Object input) {
        switch (switch_case) {
            case 0: {
                final BaseFragment thisHost = this.host;
                // The popup carries error code 0 and no button text.
                thisHost.showErrorDialog(new GenericNetworkPopUp(AppUtils.getLocalizedStringFromFragment(thisHost, R.string.somethingWrong), AppUtils.getLocalizedStringFromFragment(thisHost, R.string.pleaseTryAgainLater), 0, null));
                String errorMessage = AppUtils.getLocalizedStringFromFragment(thisHost, R.string.pleaseTryAgainLater);
                Context localContext = thisHost.getContext();
                String screenName = thisHost.getClass().getSimpleName();
                if (localContext != null) {
                    Bundle params = new Bundle();
                    // Keeps at most 99 characters and, for shorter text, drops the last one: a
                    // 20-character message becomes 19.
                    params.putString("system_error_code", errorMessage.subSequence(0, Math.min(99, errorMessage.length() - 1)).toString());
                    params.putString("screen", screenName);
                    AnalyticsEvents.logEvent(localContext, "error_occurred", params);
                }
                break;
            }
            case 1: {
                final BaseFragment thisHost = this.host;
                thisHost.showErrorDialog((GenericNetworkPopUp) input);
                Context localContext = thisHost.getContext();
                String errorMessage = ((GenericNetworkPopUp) input).getBody();
                String screenName = thisHost.getClass().getSimpleName();
                if (localContext != null) {
                    Bundle params = new Bundle();
                    // Math.max(0, ...) turns an empty body into an empty string, and a null body
                    // is logged as the text "null" through String.valueOf.
                    params.putString("system_error_code", String.valueOf(errorMessage != null ? errorMessage.subSequence(0, Math.max(0, Math.min(99, errorMessage.length() - 1))) : null));
                    params.putString("screen", screenName);
                    AnalyticsEvents.logEvent(localContext, "error_occurred", params);
                }
                break;
            }
            case 2: {
                final BaseFragment thisHost = this.host;
                Context localContext = thisHost.getContext();
                String errorMessage = ((GenericNetworkPopUp) input).getBody();
                String screenName = thisHost.getClass().getSimpleName();
                if (localContext != null) {
                    Bundle params = new Bundle();
                    params.putString("system_error_code", String.valueOf(errorMessage != null ? errorMessage.subSequence(0, Math.max(0, Math.min(99, errorMessage.length() - 1))) : null));
                    params.putString("screen", screenName);
                    AnalyticsEvents.logEvent(localContext, "error_occurred", params);
                }
                Bundle arg = new Bundle();
                NetworkPopUpDialogFragment dialogFragment = new NetworkPopUpDialogFragment();
                // Passed to NetworkPopUpDialogFragment under the SESSION_DIALOG_NETWORK_POUP_UP
                // key; the dialog is only shown while the host has an activity.
                arg.putSerializable("SESSION_DIALOG_NETWORK_POUP_UP", (GenericNetworkPopUp) input);
                dialogFragment.setArguments(arg);
                if (thisHost.getActivity() != null) {
                    dialogFragment.show(thisHost.getChildFragmentManager(),
                            "SessionDialogFragment");
                }
                Context context = thisHost.getContext();
                if (context != null) {
                    AnalyticsEvents.logEvent(context,
                            "logout", new Bundle());
                }
                Context context2 = thisHost.getContext();
                if (context2 != null) {
                    // The Adjust event reads the user, session and guest session ids before they
                    // are cleared below, so it reports the ending session.
                    AdjustEvent adjustEvent = new AdjustEvent("ADJUST_LOGOUT_EVENT_TOKEN");
                    adjustEvent.addCallbackParameter("user_id", ConfigHelper.getUserId(context2));
                    adjustEvent.addCallbackParameter("session_id", ConfigHelper.getSessionId(context2));
                    adjustEvent.addCallbackParameter("guest_session_id",
                            ConfigHelper.getGuestSessionId(context2));
                    Adjust.trackEvent(adjustEvent);
                }
                // Clearing happens whether or not the dialog was shown; requireContext throws if
                // the host is no longer attached.
                Insider.Instance.getCurrentUser().logout();
                ConfigHelper.setUserId(thisHost.requireContext(), "");
                ConfigHelper.setLastUpdateTime(thisHost.requireContext(), 0L);
                ConfigHelper.setSessionId(thisHost.requireContext(), "");
                ConfigHelper.setGuestSessionId(thisHost.requireContext(), "");
                ConfigHelper.setSessionToken(thisHost.requireContext(), "");
                // Called only after the stored ids are blanked.
                thisHost.getMViewModel().getInitializeSession();
                break;
            }
            case 3: {
                final BaseFragment thisHost = this.host;
                if (input != null) {
                    // A null value is ignored; true shows and false hides the host's loading
                    // indicator.
                    if ((Boolean) input) {
                        thisHost.showLoading();
                    } else {
                        thisHost.hideLoading();
                    }
                }
                break;
            }
            default: {
                final BaseFragment thisHost = this.host;
                // Any switch_case other than 0 to 3 lands here; the push token is saved only when
                // it is non-null and the host has a context.
                String pushToken = (String) input;
                Context context3 = thisHost.getContext();
                if (context3 != null && pushToken != null) {
                    ConfigHelper.setPushToken(context3, pushToken);
                }
                return;
            }
        }
    }
}
