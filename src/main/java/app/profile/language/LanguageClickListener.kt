/*
 * Handles clicks on the country and language screen: action 0 applies the selected entry, and any
 * other action navigates back. With a valid selection there are three cases. A different country
 * opens a ConfirmDialog whose listener carries the change. The same country with a different
 * culture is saved to ConfigHelper and preferences, then applied as a Locale at once. An unchanged
 * choice just goes back. The fragment's languages list maps each selection to a country index and
 * a language index into viewModel.getCountries().
 */
package app.profile.language

import android.view.View
import app.data.DispatchCallable
import config.ConfigHelper
import dialog.ConfirmDialog
import com.belrator.android.LcwApplication
import com.belrator.android.base.BaseActivity
import com.belrator.android.network.model.localization.ItemLanguage
import com.belrator.android.network.model.localization.SupportedCountry
import com.belrator.android.network.model.localization.SupportedLanguage
import com.belrator.android.ui.profile.language.ChangeCountryOrLanguageFragment
import java.util.Locale

/**
 * The action is fixed at construction, so every click on one instance takes the same branch.
 */
class LanguageClickListener(
    private val fragment: ChangeCountryOrLanguageFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0 applies the selected country and language, any other action goes back
        when (action) {

            0 -> {


                // -1 means nothing is selected, and an empty country list also blocks the click;
                // either way nothing happens. selectedIndex, countryIndex and languageIndex are
                // not bounds-checked, so they must fit the current lists or the lookups throw
                // IndexOutOfBoundsException.
                if (fragment.selectedIndex != -1 && fragment.viewModel.getCountries().isNotEmpty()) {
                    val selectedLanguage: ItemLanguage =
                        fragment.languages[fragment.selectedIndex]

                    val country: SupportedCountry =
                        fragment.viewModel.getCountries()[selectedLanguage.countryIndex]

                    val language: SupportedLanguage =
                        country.supportedLanguages[selectedLanguage.languageIndex]

                    // Case-insensitive, so "tr" and "TR" count as the same country and fall
                    // through to the culture check.
                    if (!country.countryCode.equals(ConfigHelper.getCountryCode(fragment.requireContext()), ignoreCase = true)) {
                        val confirmDialog =
                            ConfirmDialog(
                                fragment.requireContext(),
                                CountryLanguageDialogListener(
                                    fragment,
                                    country,
                                    language
                                )
                            )

                        // With startedActivities above 0 the message is clearBasketText, otherwise
                        // continueDialogText. All dialog texts come from the selected language's
                        // translates, so the dialog speaks the target language.
                        confirmDialog.message = if (LcwApplication.startedActivities > 0) {
                            fragment.viewModel.getCountries()[selectedLanguage.countryIndex].supportedLanguages[selectedLanguage.languageIndex].translates.clearBasketText
                        } else {
                            fragment.viewModel.getCountries()[selectedLanguage.countryIndex].supportedLanguages[selectedLanguage.languageIndex].translates.continueDialogText
                        }

                        confirmDialog.negativeText =
                            fragment.viewModel.getCountries()[selectedLanguage.countryIndex].supportedLanguages[selectedLanguage.languageIndex].translates.cancelButtonTitle
                        confirmDialog.positiveText =
                            fragment.viewModel.getCountries()[selectedLanguage.countryIndex].supportedLanguages[selectedLanguage.languageIndex].translates.saveButtonTitle
                        confirmDialog.show()

                    } else if (!language.culture.equals(ConfigHelper.getCulture(fragment.requireContext()), ignoreCase = true)) {
                        // The in-memory culture, saved culture, language name and preference ids
                        // are all updated before applyLocale is called.
                        ConfigHelper.culture = language.culture
                        ConfigHelper.saveCulture(fragment.requireContext(), language.culture)
                        ConfigHelper.saveLanguageName(fragment.requireContext(), language.translates.languageName)
                        val preferencesHelper = fragment.viewModel.preferences
                        preferencesHelper.languageId = language.languageId
                        preferencesHelper.notificationCulture = language.culture

                        val localization = (fragment.requireActivity() as BaseActivity).localization
                        // culture is "language-country", e.g. "tr-TR"
                        val cultureParts = language.culture.split("-")
                        // A culture without a hyphen, such as "tr", splits into one part, so
                        // applyLocale is skipped while the values saved above stay changed.
                        if (cultureParts.size >= 2) {
                            localization.applyLocale(
                                Locale(cultureParts[0], cultureParts[1]),
                                fragment.viewModel,
                                DispatchCallable(fragment, 6)
                            )
                        }
                    } else {
                        // Same country and same culture, so there is nothing to apply.
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
            else -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

}
