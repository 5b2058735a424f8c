/*
 * Handles the two buttons of a confirmation dialog for switching country and language, holding the
 * fragment, country and language passed in when the listener was built. Both buttons close the
 * dialog first. On confirm, the change goes through the fragment's view model in one of two ways.
 * It runs in a coroutine on the view model's scope when the application's startedActivities
 * counter is above zero. Otherwise it is a direct applyCountryAndLanguage call.
 */
package app.profile.language;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.callbacks.DialogActionCallback;

import com.belrator.android.LcwApplication;
import com.belrator.android.network.model.localization.SupportedCountry;
import com.belrator.android.network.model.localization.SupportedLanguage;
import com.belrator.android.ui.profile.language.ChangeCountryOrLanguageFragment;
import com.belrator.android.ui.profile.language.ChangeCountryOrLanguageViewModel;

import dialog.ConfirmDialog;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineLauncher;

public final class CountryLanguageDialogListener implements DialogActionCallback {
    /**
     * All three are fixed at construction and read only when the positive button is pressed.
     */
    public final ChangeCountryOrLanguageFragment fragment;
    public final SupportedCountry country;
    public final SupportedLanguage language;

    public CountryLanguageDialogListener(ChangeCountryOrLanguageFragment fragment, SupportedCountry country, SupportedLanguage language) {
        this.fragment = fragment;
        this.country = country;
        this.language = language;
    }

    @Override // app.callbacks.DialogActionCallback
    public final void positiveClick(ConfirmDialog confirmDialog) {
        // Dismissing before any work starts means the dialog is already closed even if
        // requireActivity below throws.
        confirmDialog.dismiss();
        // A count above zero takes the coroutine path; zero or a negative count falls through to
        // the direct call at the end.
        if (LcwApplication.startedActivities > 0) {
            ChangeCountryOrLanguageViewModel changeCountryViewModel = this.fragment.getViewModel();
            // The activity itself: applying the country reads its localization (a BaseActivity).
            // requireActivity throws if the fragment is no longer attached.
            Context context = this.fragment.requireActivity();
            SupportedCountry supportedCountry = this.country;
            SupportedLanguage supportedLanguage = this.language;
            changeCountryViewModel.getClass();
            // Either check throws if its captured value is null, so nothing is launched with a
            // missing country or language.
            Intrinsics.checkNotNullParameter(supportedCountry, "country");
            Intrinsics.checkNotNullParameter(supportedLanguage, "language");
            // The scope handed over is the view model's own, which is cancelled when the view
            // model is cleared rather than when the dialog goes away.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(changeCountryViewModel), null, (scope, continuation) -> new ChangeLanguageCoroutine(changeCountryViewModel, supportedCountry, supportedLanguage, context).invoke((Continuation) continuation), 3);
            // Returning here keeps the direct call below from also running.
            return;
        }
        ChangeCountryOrLanguageViewModel changeCountryViewModel2 = this.fragment.getViewModel();
        Context context2 = this.fragment.requireActivity();
        // Applies the same captured country and language without a coroutine, with the fragment's
        // activity as context.
        changeCountryViewModel2.applyCountryAndLanguage(this.country, this.language, context2);
    }

    @Override // app.callbacks.DialogActionCallback
    public final void negativeClick(ConfirmDialog confirmDialog) {
        // Cancelling only closes the dialog; nothing is applied.
        confirmDialog.dismiss();
    }
}
