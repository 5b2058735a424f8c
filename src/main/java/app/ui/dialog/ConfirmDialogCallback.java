/*
 * Handles the two buttons of the ConfirmDialog shown when a country and language are picked,
 * keeping the chosen country, language and item language from construction until a button is
 * pressed.
 */
package app.ui.dialog;

import app.callbacks.DialogActionCallback;

import com.belrator.android.network.model.localization.ItemLanguage;
import com.belrator.android.network.model.localization.SupportedCountry;
import com.belrator.android.network.model.localization.SupportedLanguage;

import dialog.ConfirmDialog;

public final class ConfirmDialogCallback implements DialogActionCallback {
    public final ChooseCountryAndLanguageFragment fragment;
    public final SupportedCountry supportedCountry;
    public final SupportedLanguage supportedLanguage;
    public final ItemLanguage itemLanguage;

    public ConfirmDialogCallback(ChooseCountryAndLanguageFragment chooseCountryAndLanguageFragment, SupportedCountry supportedCountry, SupportedLanguage supportedLanguage, ItemLanguage itemLanguage) {
        this.fragment = chooseCountryAndLanguageFragment;
        this.supportedCountry = supportedCountry;
        this.supportedLanguage = supportedLanguage;
        this.itemLanguage = itemLanguage;
    }

    @Override
    public final void positiveClick(ConfirmDialog confirmDialog) {
        // The dialog is dismissed, then the three stored choices go to the fragment's
        // saveSelection in the order country, language, item language.
        confirmDialog.dismiss();
        this.fragment.saveSelection(this.supportedCountry, this.supportedLanguage, this.itemLanguage);
    }

    @Override
    public final void negativeClick(ConfirmDialog confirmDialog) {
        // The negative button only dismisses; nothing is saved and the fragment is not called.
        confirmDialog.dismiss();
    }
}
