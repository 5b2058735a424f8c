/*
 * Runs one of three screen actions on a target object, chosen by an integer kind, and returns
 * Kotlin's Unit. Kind 5 starts a config load for the country-and-language chooser. Kind 6 restarts
 * the app at the splash screen. Any other kind signs the user out. The target's runtime type must
 * match the kind, or the cast in that branch throws ClassCastException.
 */
package app.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsEvents;
import app.ui.dialog.ChooseCountryAndLanguageFragment;
import app.ui.dialog.LoadConfigJob;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.ui.SplashActivity;
import com.belrator.android.ui.intro.countryandlanguage.ChooseCountryAndLanguageViewModel;
import com.belrator.android.ui.profile.language.ChangeCountryOrLanguageFragment;
import com.pelteno.insider.Insider;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import coroutines.CoroutineLauncher;
import config.ConfigHelper;
import kotlin.Unit;

public final class DispatchCallable implements Callable {
    /**
     * Selects the branch in call: 5 and 6 are handled explicitly, and every other value falls to
     * the sign-out path.
     */
    public final int kind;
    public final Object target;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 5: {
                ChooseCountryAndLanguageFragment fragment = (ChooseCountryAndLanguageFragment) this.target;
                ChooseCountryAndLanguageViewModel model = fragment.getViewModel();
                Context context = fragment.requireContext();
                // Launching in the view model's scope ties the job's lifetime to that view model
                // rather than to the fragment's view.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, new LoadConfigJob(model, context, null), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                Fragment fragment = (ChangeCountryOrLanguageFragment) this.target;
                Intent intent = new Intent(fragment.requireContext(), SplashActivity.class);
                // Together with NEW_TASK, CLEAR_TASK removes the existing activities so the splash
                // screen starts a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                // Logs the user out, clears the stored session and restarts from the splash screen.
                Context context = (Context) this.target;
                Intent intent = new Intent(context, SplashActivity.class);
                AnalyticsEvents.logEvent(context, "logout", new Bundle());
                AdjustEvent event = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
                // The ids are read for the event before the lines below overwrite them with empty
                // values, so this order must be kept.
                event.addCallbackParameter("user_id", ConfigHelper.getUserId(context));
                event.addCallbackParameter("session_id", ConfigHelper.getSessionId(context));
                event.addCallbackParameter("guest_session_id", ConfigHelper.getGuestSessionId(context));
                Adjust.trackEvent(event);
                Insider.Instance.getCurrentUser().logout();
                // Resets each stored session value to empty or zero, and saves an empty favorites
                // list.
                ConfigHelper.setSessionToken(context, "");
                ConfigHelper.setTokenExpireTime(context, 0L);
                ConfigHelper.setSessionId(context, "");
                ConfigHelper.setGuestSessionId(context, "");
                ConfigHelper.setUserId(context, "");
                ConfigHelper.saveFavoriteIds(context, new ArrayList<>());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the target first and the kind second.
     */
    public DispatchCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
