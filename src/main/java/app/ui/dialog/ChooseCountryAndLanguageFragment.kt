/*
 * Lets the user pick a language from lists passed in the fragment arguments, then stores the
 * country and culture tied to that choice and applies the locale. Applying the locale passes the
 * view model on to the activity's localization. Once a config is posted to selectionState, the
 * fragment saves it and restarts at the splash screen. When the lists are missing or empty, or
 * nothing is selected, tr-TR is applied instead.
 */
package app.ui.dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsEvents
import config.ConfigHelper
import app.data.DispatchCallable
import app.language.LanguageListAdapter
import app.databinding.LanguageListBinding
import com.belrator.android.base.BaseActivity
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.ui.SplashActivity
import com.belrator.android.base.view.button.BaseAppCompatButton
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.network.model.localization.ItemLanguage
import com.belrator.android.network.model.localization.SupportedCountry
import com.belrator.android.network.model.localization.SupportedLanguage
import com.belrator.android.ui.intro.countryandlanguage.ChooseCountryAndLanguageViewModel
import android.view.View
import java.util.Locale
import ro.belrator.global.R

class ChooseCountryAndLanguageFragment : HiltBaseFragment<ChooseCountryAndLanguageViewModel, LanguageListBinding>() {

    override val viewModel by viewModels<ChooseCountryAndLanguageViewModel>()
    override val getLayoutId: Int = R.layout.fragment_choose_country_and_language

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
    }

    /**
     * Index into viewModel.languages, read from the adapter on each click. It is -1 until the
     * first click, and any negative value means nothing is selected.
     */
    @JvmField var selectedIndex = -1
    lateinit var adapter: LanguageListAdapter

    fun `_$_findCachedViewById`(id: Int): View = requireView().findViewById(id)

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        AnalyticsEvents.logScreenView(requireContext(), ChooseCountryAndLanguageFragment::class.java.simpleName)

        // The as? casts yield null when an argument is absent or of another type, which sends the
        // screen down the default-culture branch below.
        viewModel.languages = arguments?.getSerializable("LANGUAGE_LIST") as? ArrayList<ItemLanguage>
        viewModel.countries = arguments?.getSerializable("COUNTRY_LIST") as? ArrayList<SupportedCountry>

        if (viewModel.countries.isNullOrEmpty() || viewModel.languages.isNullOrEmpty()) {
            val defaultCulture = "tr-TR"
            applyLocale(defaultCulture)
        } else {
            viewModel.countries?.also {
                // Both labels come from the first supported language of the first country, so that
                // language list must be non-empty or the indexing throws.
                requireView().requireViewById<BaseTextViewBold>(R.id.tvScreenTitle).text = it[0].supportedLanguages[0].translates.screenTitle
                requireView().requireViewById<BaseAppCompatButton>(R.id.btSelectCountryAndContinue).text = it[0].supportedLanguages[0].translates.saveButtonTitle
            }

            adapter = LanguageListAdapter(viewModel.languages, FragmentHolder(this, 0))

            requireView().requireViewById<RecyclerView>(R.id.rvLanguages).adapter = adapter

            requireView().requireViewById<BaseAppCompatButton>(R.id.btSelectCountryAndContinue).setOnClickListener {
                selectedIndex = adapter.getSelectedItem()
                if (selectedIndex >= 0) {
                    val chosen = viewModel.languages[selectedIndex]
                    // Each language item points back into the country list by countryIndex and
                    // languageIndex. For example, countryIndex 1 with languageIndex 0 reads the
                    // culture of the second country's first language.
                    val chosenCulture = viewModel.countries[chosen.countryIndex].supportedLanguages[chosen.languageIndex].culture
                    // Saves the first country whose default language has the chosen culture, which
                    // need not be the country the item points to. With defaults en-GB then de-DE
                    // and a chosen de-DE, the second country is saved. If no default matches, the
                    // click does nothing.
                    for (content in viewModel.countries!!) {
                        // any guards the following first, which would throw NoSuchElementException
                        // when no language matches the default id.
                        if (content.supportedLanguages.any { x -> x.languageId == content.defaultLanguageId }) {
                            val language = content.supportedLanguages.first { x -> x.languageId == content.defaultLanguageId }
                            if (language.culture == chosenCulture) {
                                saveSelection(
                                    content, language, viewModel.languages[selectedIndex]
                                )
                                break
                            }
                        }
                    }
                } else {
                    // A click with no selection applies tr-TR without saving anything.
                    val defaultCulture = "tr-TR"
                    applyLocale(defaultCulture)
                }
            }
        }

        // A non-null value is posted only after the config loads: it is stored, and the app
        // restarts from the splash screen with the chosen country and language.
        viewModel.selectionState.observe(viewLifecycleOwner) {
            if (it != null) {
                // The cast throws if anything other than a GetConfigEntity is posted.
                ConfigHelper.saveConfig(requireContext(), it as GetConfigEntity)
                val intent = Intent(requireContext(), SplashActivity::class.java)
                // CLEAR_TASK together with NEW_TASK drops the current back stack, so the splash
                // screen starts the app afresh under the new config.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    fun applyLocale(culture: String) {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        val localization = (requireActivity() as BaseActivity).localization
        // culture is expected as "language-COUNTRY", e.g. "tr-TR"
        val parts = culture.split("-")
        // A culture with no hyphen is ignored silently. Only the first two parts are used, so
        // tr-TR becomes Locale("tr", "TR").
        if (parts.size < 2) {
            return
        }
        localization.applyLocale(
            Locale(
                parts[0], parts[1]
            ), viewModel, DispatchCallable(this, 5))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun saveSelection(content: SupportedCountry, language: SupportedLanguage, contentLanguage: ItemLanguage) {
        // The in-memory ConfigHelper values are set first because the putString and saveCulture
        // calls below read them back.
        ConfigHelper.regionId = content.regionId.toString()
        ConfigHelper.countryId = content.countryId.toString()
        ConfigHelper.culture = language.culture

        viewModel.preferencesHelper.languageId = language.languageId
        viewModel.preferencesHelper.notificationCulture = language.culture

        ConfigHelper.putString(requireContext(), "DEFAULT_REGION_ID", ConfigHelper.regionId)
        ConfigHelper.putString(requireContext(), "DEFAULT_COUNTRY_ID", ConfigHelper.countryId)
        ConfigHelper.saveCulture(requireContext(), ConfigHelper.culture)
        ConfigHelper.saveCountryCode(requireContext(), content.countryCode)
        ConfigHelper.saveLanguageText(requireContext(), contentLanguage.text)
        ConfigHelper.saveBaseUrl(requireContext(), content.baseUrl)

        // The locale is applied last, after every value above is stored.
        applyLocale(language.culture)
    }
}
