/*
 * Dispatches clicks from the account screen, with the integer given at construction choosing what
 * a click does: logging in, requesting a password reset, opening other screens, showing the
 * country or logout dialogs, or opening orders. Each click reads the fragment's view model
 * LiveData or views at that moment and returns after one branch. Login and reset requests are
 * launched as coroutines in the view model's scope, so the click returns before any request
 * finishes. After launching a login, the branch sets the fragment's loginAttempted flag, which
 * AccountFocusListener reads to clear the password on the next focus. Analytics and Adjust events
 * are sent only when the fragment still has a context.
 */
package app.account;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLauncher;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import app.analytics.AnalyticsEvents;
import app.basket.actions.DialogActionHandler;
import app.databinding.AccountFragmentBinding;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.model.login.LoginErrorMessage;
import com.belrator.android.model.login.LoginFields;
import com.belrator.android.ui.login.AccountFragment;
import com.belrator.android.ui.login.AccountViewModel;

import config.ConfigHelper;

import dialog.ConfirmDialog;

import app.common.AppUtils;

import ro.belrator.global.R;

import util.ViewUtils;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

/**
 * Values 0 to 10 have their own branches; any other action value, including negatives, runs the
 * orders branch in default.
 */
public final class AccountClickListener implements View.OnClickListener {
    /**
     * Chosen once by the constructor, so one instance always runs the same branch.
     */
    public final int action;
    public final AccountFragment fragment;
    public AccountClickListener(AccountFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        AccountFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                // The same 1000L double-click guard is applied in the login, reset, register and
                // logout branches, before any other work.
                ViewUtils.preventDoubleClick(view, 1000L);
                // Login mode comes from the email radio button's checked state read at click time;
                // when it is unchecked, the phone branch runs.
                if (((RadioButton) fragment.requireView().findViewById(R.id.radioBtnEmail)).isChecked()) {
                    AccountViewModel model = fragment.getAccountViewModel();
                    String value = (String) fragment.getAccountViewModel().email.getValue();
                    // Email and password are trimmed before sending, while the phone
                    // number is sent as stored. Null values stay null.
                    String email = value != null ? StringsKt.trim(value).toString() : null;
                    String value1 = (String) fragment.getAccountViewModel().password.getValue();
                    String password = value1 != null ? StringsKt.trim(value1).toString() : null;
                    Context context = fragment.requireContext();
                    // Email, password and context are read into locals before launch, so the
                    // coroutine works with the values as they were at the click, not as they are
                    // later.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null,
                            (scope, continuation) -> LoginValidationCoroutineKt.loginValidation(model, email, password, context, (Continuation) continuation), 3);
                } else {
                    AccountViewModel model = fragment.getAccountViewModel();
                    // Unlike the email branch, this branch passes Resources rather than a Context
                    // to its coroutine.
                    String phone = (String) fragment.getAccountViewModel().phone.getValue();
                    String value1 = (String) fragment.getAccountViewModel().password.getValue();
                    String password = value1 != null ? StringsKt.trim(value1).toString() : null;
                    Resources resources = fragment.getResources();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null,
                            (scope, continuation) -> LoginCoroutineKt.loginCoroutine(phone, password, model, resources, (Continuation) continuation), 3);
                }
                // Set as soon as either login is launched, not when it succeeds;
                // AccountFocusListener then clears the password on the next focus of that field
                // and resets the flag.
                fragment.loginAttempted = true;
                return;
            }
            case 1: {
                // Navigation is found from the clicked view here, and the event is logged
                // afterwards and only when getContext is non-null.
                Navigation.findNavController(view)
                        .navigate(new ActionOnlyNavDirections(R.id.action_accountFragment2_to_cardListFragment));
                Context context = fragment.getContext();
                if (context != null) {
                    AnalyticsEvents.logEvent(context, "registered_cards", new Bundle());
                }
                return;
            }
            case 2: {
                // The map screen is reached through the activity's navHostFragment controller,
                // with MAP_KEYWORD set to true in its arguments.
                Bundle bundle = new Bundle();
                bundle.putBoolean("MAP_KEYWORD", true);
                FragmentActivity activity = fragment.requireActivity();
                Navigation.findNavController(activity, R.id.navHostFragment)
                        .navigate(R.id.action_accountFragment2_to_mapFragment, bundle);
                return;
            }
            case 3:
                fragment.showForgotPassword(true);
                return;
            case 4: {
                ViewUtils.preventDoubleClick(view, 1000L);
                // Only non-empty input and matches the platform email pattern
                // starts the request. Everything else falls through to the error message.
                if (((EditText) fragment.requireView().findViewById(R.id.forgotPasswordEditText)).length() != 0) {
                    String email = ((EditText) fragment.requireView().findViewById(R.id.forgotPasswordEditText)).getText().toString();
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        AccountViewModel model = fragment.getAccountViewModel();
                        // The returned context is unused; the only effect is that requireContext
                        // throws if the fragment has no context.
                        fragment.requireContext();
                        // The request sends the view model's forgotPasswordEmail value, not the
                        // text just checked; String.valueOf gives the text "null" when the
                        // LiveData holds null.
                        String forgotPasswordEmail = String.valueOf(fragment.getAccountViewModel().forgotPasswordEmail.getValue());
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null,
                                (scope, continuation) -> AccountLoadCoroutineKt.accountLoad(model, forgotPasswordEmail, (Continuation) continuation), 3);
                        return;
                    }
                }
                // Reached for empty text or text that fails the email pattern; postValue delivers
                // the error to observers on the main thread.
                fragment.getAccountViewModel().loginErrorEvent
                        .postValue(new LoginErrorMessage(LoginFields.ERROR.getId(),
                                AppUtils.getLocalizedStringFromFragment(fragment, R.string.pleaseEnterEmail)));
                return;
            }
            case 5:
                fragment.showCountryDialog();
                return;
            case 6: {
                ViewUtils.preventDoubleClick(view, 1000L);
                FragmentActivity activity = fragment.requireActivity();
                Navigation.findNavController(activity, R.id.navHostFragment)
                        .navigate(R.id.action_global_registerFragment);
                return;
            }
            case 7: {
                ViewUtils.preventDoubleClick(view, 1000L);
                Context context = fragment.getContext();
                if (context != null) {
                    // Built only when a context exists; the confirm action goes to
                    // DialogActionHandler, and both button labels are styled against the activity.
                    ConfirmDialog confirmDialog = new ConfirmDialog(context, new DialogActionHandler(2, fragment, context));
                    confirmDialog.message = AppUtils.getLocalizedStringFromFragment(fragment, R.string.confirmLogout);
                    String cancel = AppUtils.getLocalizedStringFromFragment(fragment, R.string.cancel);
                    FragmentActivity activity = fragment.requireActivity();
                    confirmDialog.negativeText = ViewUtils.styleText(activity, cancel);
                    String logout = AppUtils.getLocalizedStringFromFragment(fragment, R.string.logout);
                    FragmentActivity activity1 = fragment.requireActivity();
                    confirmDialog.positiveText = ViewUtils.styleText(activity1, logout);
                    confirmDialog.show();
                }
                return;
            }
            case 8: {
                Context context = fragment.getContext();
                if (context != null) {
                    Bundle screenBundle = new Bundle();
                    // The screen name is a fixed string sent with the help_detail event.
                    screenBundle.putString("screen", "Ki\u015fisel Bilgilerim");
                    AnalyticsEvents.logEvent(context, "help_detail", screenBundle);
                }
                // Navigation runs even when there is no context, so only the analytics step is
                // skipped.
                Navigation.findNavController(view)
                        .navigate(new ActionOnlyNavDirections(R.id.action_accountFragment2_to_personalInfoFragment));
                return;
            }
            case 9: {
                // Cases 9 and 10 open different screens but send the same DISCOUNTS_EVENT_TOKEN
                // event with the user, session and guest session ids.
                Navigation.findNavController(view)
                        .navigate(new ActionOnlyNavDirections(R.id.action_accountFragment2_to_quaroVioFragment));
                Context context = fragment.getContext();
                if (context != null) {
                    AdjustEvent event = new AdjustEvent("DISCOUNTS_EVENT_TOKEN");
                    event.addCallbackParameter("user_id", ConfigHelper.getUserId(context));
                    event.addCallbackParameter("session_id", ConfigHelper.getSessionId(context));
                    event.addCallbackParameter("guest_session_id", ConfigHelper.getGuestSessionId(context));
                    Adjust.trackEvent(event);
                }
                return;
            }
            case 10: {
                Navigation.findNavController(view)
                        .navigate(new ActionOnlyNavDirections(R.id.action_accountFragment2_to_discountListFragment));
                Context context = fragment.getContext();
                if (context != null) {
                    AdjustEvent event = new AdjustEvent("DISCOUNTS_EVENT_TOKEN");
                    event.addCallbackParameter("user_id", ConfigHelper.getUserId(context));
                    event.addCallbackParameter("session_id", ConfigHelper.getSessionId(context));
                    event.addCallbackParameter("guest_session_id", ConfigHelper.getGuestSessionId(context));
                    Adjust.trackEvent(event);
                }
                return;
            }
            default: {
                // Every action value not handled above ends here; both events are sent before
                // navigation, unlike cases 1, 9 and 10.
                Context context = fragment.getContext();
                if (context != null) {
                    AnalyticsEvents.logEvent(context, "orders_click", new Bundle());
                }
                Context context1 = fragment.getContext();
                if (context1 != null) {
                    AdjustEvent event = new AdjustEvent("ORDERS_EVENT_TOKEN");
                    event.addCallbackParameter("user_id", ConfigHelper.getUserId(context1));
                    event.addCallbackParameter("session_id", ConfigHelper.getSessionId(context1));
                    event.addCallbackParameter("guest_session_id", ConfigHelper.getGuestSessionId(context1));
                    Adjust.trackEvent(event);
                }
                Navigation.findNavController(view)
                        .navigate(new ActionOnlyNavDirections(R.id.action_accountFragment2_to_orderFragment));
                return;
            }
        }
    }
}
