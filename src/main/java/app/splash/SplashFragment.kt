/*
 * Decides where the app goes after the splash. It guesses a country, loads either the country list
 * or a fresh config, and then opens the country and language chooser, applies a locale, or starts
 * the home or tutorial activity. onResume starts the work: with no saved config it takes a country
 * code from the SIM, then the system locale, then the device location, and asks the view model for
 * countries. The countries observer rebuilds the flat languageItems list and calls
 * routeToNextScreen, which reads that list. A config response instead reaches onFragmentEvent,
 * which saves the config before routing.
 */
package app.splash

import android.content.Context
import com.belrator.android.LcwApplication
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.actions.LocalizationManager
import app.analytics.AnalyticsEvents
import config.ConfigHelper
import app.constants.AppConstants
import app.databinding.ProgressBinding
import app.profile.personalinfo.ObserverAdapter
import app.ui.dialog.ChooseCountryAndLanguageFragment
import util.ViewUtils
import com.belrator.android.base.BaseActivity
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.FragmentEventObserver
import com.belrator.android.network.model.localization.ItemLanguage
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.map.impl.MapCallbackDispatcher
import com.belrator.android.ui.splash.SplashViewModel
import com.belrator.android.ui.tutorial.TutorialActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import ro.belrator.global.R

@AndroidEntryPoint
class SplashFragment : BaseBindingFragment(), FragmentEventObserver.Host {
    companion object {
        @JvmField
        val initialValue = 0
    }

    val splashViewModel: SplashViewModel by viewModels()

    override val getLayoutId: Int = R.layout.fragment_splash

    /**
     * Set in onResume before fetchCountries is called. The countries observer compares it with
     * each country's code to pick the suggested country.
     */
    var countryCode = ""

    override fun getViewModel(): BaseViewModel {
        return splashViewModel
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {}

    // [Aktiviteden alınan localization]
    private lateinit var localization: LocalizationManager

    // [Locale işlem başlattı mı?]
    private var localizationApplied = false

    /**
     * Registered as a field initializer because registerForActivityResult throws
     * IllegalStateException once the fragment is past the CREATED state.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MapCallbackDispatcher(this, 9) as ActivityResultCallback<Map<String, Boolean>>)

    // [Konum bazlı ülke tespiti]
    @Suppress("DEPRECATION", "MissingPermission")
    fun detectCountryFromLocation(): String {
        // Every path returns a code: no enabled provider, no cached fix, an empty geocoder result
        // or any exception all fall back to SplashViewModel.getCountryCode. Only last known fixes
        // are read, so no new location request is made.
        val mgr = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            if (!mgr.isProviderEnabled(LocationManager.GPS_PROVIDER) && !mgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return SplashViewModel.getCountryCode(requireContext())
            }
            // [Accuracy değeri en küçük lokasyon seçilir]
            var best: Location? = null
            // Location.accuracy is an estimated radius in meters, so the smallest value is the
            // most precise; fixes of 30 and 12 keep the 12 one. Providers with no cached fix are
            // skipped.
            for (provider in mgr.getProviders(true)) {
                val loc = mgr.getLastKnownLocation(provider) ?: continue
                if (best == null || loc.accuracy < best.accuracy) best = loc
            }
            if (best == null) return SplashViewModel.getCountryCode(requireContext())
            val lat = best.latitude
            val lon = best.longitude
            // [Geocoder ile country code çıkarılır]
            val list = Geocoder(requireContext()).getFromLocation(lat, lon, 1)
            // The geocoder is asked for at most one address, and that address's countryCode is
            // returned.
            if (!list.isNullOrEmpty()) list[0].countryCode else SplashViewModel.getCountryCode(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
            SplashViewModel.getCountryCode(requireContext())
        }
    }

    // [Yönlendirme kararını verir] (Ülke/dil ya da default akış)
    fun routeToNextScreen() {
        // [Config yoksa ve internet varsa ülke/dil seçimi istenir]
        if (ConfigHelper.getConfig(requireContext(), null) == null && ViewUtils.getConnectionInfo(requireContext())?.isConnected == true) {
            // [Ülke ve dil sayısı kontrol edilir]
            if (splashViewModel.getSupportedCountries().size > 1 || splashViewModel.languageItems.size > 2) {
                // [Birden fazla dil için seçim ekranı açılır]
                val bundle = Bundle()
                // The countries observer adds one row per country plus one per language, so one
                // country with one language gives exactly 2 rows. More than one country or more
                // than 2 rows means the user must choose. Returning after the replace keeps the
                // later branches from navigating too.
                bundle.putSerializable("LANGUAGE_LIST", splashViewModel.languageItems)
                bundle.putSerializable("COUNTRY_LIST", splashViewModel.getSupportedCountries())
                val frag = ChooseCountryAndLanguageFragment()
                frag.arguments = bundle
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.replace(R.id.fragment_container, frag)
                transaction.commit()
                return
            }
            // [Tek ülke ve tek dil ise doğrudan dil uygulanır]
            if (splashViewModel.getSupportedCountries().size == 1 && splashViewModel.languageItems.size == 2) {
                // Reached with one country and two rows, that country and its single language. A
                // culture such as "en-GB" splits into "en" and "GB" for the Locale. A culture
                // without a hyphen cannot form that pair, so the home or tutorial activity opens
                // instead.
                val culture = splashViewModel.getSupportedCountries()[0].supportedLanguages[0].culture
                val parts = culture.split("-")
                // [Culture geçerli değilse ana akışa düşülür]
                if (parts.size < 2) {
                    ViewUtils.checkIfFragmentAttached(this) {
                        // FIRST_ENTRY true opens HomeActivity, otherwise TutorialActivity.
                        // NEW_TASK with CLEAR_TASK empties the back stack so Back cannot return to
                        // the splash, and the hosting activity is finished.
                        val intent = if (getSharedPreferences("", Context.MODE_PRIVATE).getBoolean(
                                "FIRST_ENTRY",
                                false)
                        ) {
                            Intent(this, HomeActivity::class.java)
                        } else {
                            Intent(this, TutorialActivity::class.java)
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        activity?.finish()
                    }
                    return
                }
                // [Config değerleri kaydedilir]
                val country = splashViewModel.getSupportedCountries()[0]
                // The country's region id, country id and first language's culture are set on
                // ConfigHelper and the preferences helper, then persisted, all before the locale
                // is applied. The ids are kept as strings.
                ConfigHelper.regionId = country.regionId.toString()
                ConfigHelper.countryId = country.countryId.toString()
                ConfigHelper.culture = country.supportedLanguages[0].culture
                splashViewModel.preferencesHelper.languageId = country.supportedLanguages[0].languageId
                splashViewModel.preferencesHelper.notificationCulture = country.supportedLanguages[0].culture
                // [Preferences’a yazılır]
                ConfigHelper.putString(requireContext(), "DEFAULT_REGION_ID", ConfigHelper.regionId)
                ConfigHelper.putString(requireContext(), "DEFAULT_COUNTRY_ID", ConfigHelper.countryId)
                ConfigHelper.saveCulture(requireContext(), ConfigHelper.culture)
                ConfigHelper.saveCountryCode(requireContext(), country.countryCode)
                ConfigHelper.saveLanguageName(requireContext(), country.supportedLanguages[0].translates.languageName)
                ConfigHelper.saveBaseUrl(requireContext(), country.baseUrl)
                localizationApplied = true
                // [Dil ayarlanır]
                localization.applyLocale(Locale(parts[0], parts[1]), splashViewModel,
                    BasketRemoveClickListener(this, 0))
                return
            }
            // [Beklenmeyen durumda ana akışa düşülür]
            ViewUtils.checkIfFragmentAttached(this) {
                // Same home-or-tutorial launch, used when the counts match neither case, for
                // example when no countries were loaded.
                val intent = if (getSharedPreferences("", Context.MODE_PRIVATE).getBoolean(
                        "FIRST_ENTRY",
                        false)
                ) {
                    Intent(this, HomeActivity::class.java)
                } else {
                    Intent(this, TutorialActivity::class.java)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                activity?.finish()
            }
            return
        }
        // [İnternet varsa default locale uygulanır]
        if (ViewUtils.getConnectionInfo(requireContext())?.isConnected == true) {
            // Only reachable while connected if a config is saved, so the activity's default
            // locale is applied instead of asking for a country.
            localization.applyLocale(localization.defaultLocale, splashViewModel, BasketRemoveClickListener(this, 1))
            return
        }
        // [Son çare: default akış]
        ViewUtils.checkIfFragmentAttached(this) {
            // Offline with nothing else to do, the home-or-tutorial launch runs directly.
            val intent = if (getSharedPreferences("", Context.MODE_PRIVATE).getBoolean(
                    "FIRST_ENTRY",
                    false)
            ) {
                Intent(this, HomeActivity::class.java)
            } else {
                Intent(this, TutorialActivity::class.java)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            activity?.finish()
        }
    }

    /**
     * Runs on every resume, so coming back to the splash repeats detection or the config fetch.
     * localization must be assigned before routeToNextScreen runs, because reading an unset
     * lateinit property throws.
     */
    override fun onResume() {
        super.onResume()
        // [Analytics screen view]
        AnalyticsEvents.logScreenView(requireContext(), SplashFragment::class.java.simpleName)
        (binding as ProgressBinding).progressBar.visibility = View.VISIBLE
        localization = (requireActivity() as BaseActivity).localization
        // [Config varsa direkt config çekilir]
        if (ConfigHelper.getConfig(requireContext(), null) != null) {
            // With a saved config no country detection is needed; only the config is requested
            // again.
            splashViewModel.getConfig(requireContext())
        } else {
            // [SIM → Locale → Location akışı]
            var iso: String? = null
            // Each source is read in its own try, so a failure in one leaves that value null and
            // the next source is still tried.
            try {
                // [SIM kart ülke kodu denemesi]
                val tm = requireContext().getSystemService(Context.TELEPHONY_SERVICE)
                iso = (tm as TelephonyManager).simCountryIso
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var locale: String? = null
            try {
                // [Sistem locale ülke denemesi]
                locale = requireContext().resources.configuration.locale.country
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // [SIM varsa kullanılır]
            if (!iso.isNullOrEmpty()) {
                // The first non-empty source wins: the SIM country, then the system locale's
                // country, then location.
                countryCode = iso
                splashViewModel.fetchCountries()
            } else if (!locale.isNullOrEmpty()) {
                // [Locale varsa kullanılır]
                countryCode = locale
                splashViewModel.fetchCountries()
            } else {
                // [Konum izni kontrol edilir]
                val perms = AppConstants.locationPermissions
                if (!ViewUtils.hasPermissions(requireContext(), perms)) {
                    // Without permission, countryCode is left as it is here and countries are not
                    // fetched on this path; the permission result goes to the callback registered
                    // on permissionLauncher.
                    permissionLauncher.launch(perms)
                } else {
                    // [İzin varsa konumdan ülke bulunur ve ülkeler çekilir]
                    countryCode = detectCountryFromLocation()
                    // detectCountryFromLocation always returns a code, so countries are fetched as
                    // in the other two branches.
                    splashViewModel.fetchCountries()
                }
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view. This callback runs
     * before onResume, so they are in place before the requests they wait for are made.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        localization = (requireActivity() as BaseActivity).localization
        // [Config alınamazsa progress gizlenir]
        splashViewModel.configLiveData.observe(viewLifecycleOwner, ObserverAdapter(11) {
            if (it) {
                (binding as ProgressBinding).progressBar.visibility = View.INVISIBLE
            }
        })
        // [Config response oluşunca işlem başlatılır]
        splashViewModel.configResponse.observe(viewLifecycleOwner, FragmentEventObserver(this, 20))
        // [Ülkeler gelince] (Liste hazırlanır ve yönlendirme)
        splashViewModel.countriesLiveData.observe(viewLifecycleOwner, ObserverAdapter(12) {
            // [Önerilen ülke id bulunur]
            var suggestedCountry = -1
            // The comparison is exact. If several countries share the code, the last match wins,
            // and no match leaves -1.
            it.countries.forEachIndexed { index, itemCountry ->
                if (countryCode == itemCountry.countryCode) {
                    suggestedCountry = index
                }
            }
            // [Dil listesi temizlenir ve öneri listeye eklenir]
            splashViewModel.languageItems.clear()
            // The suggested country comes first: a country row with the first flag true and
            // language index -1, then its languages, with the first one marked by the second flag.
            if (suggestedCountry != -1) {
                splashViewModel.languageItems.add(
                    ItemLanguage(
                        true,
                        false,
                        suggestedCountry,
                        -1,
                        it.countries[suggestedCountry].countryName
                    )
                )
                it.countries[suggestedCountry].supportedLanguages.forEachIndexed { index, itemSupportedLanguage ->
                    splashViewModel.languageItems.add(
                        ItemLanguage(
                            false,
                            index == 0,
                            suggestedCountry,
                            index,
                            itemSupportedLanguage.translates.languageName
                        )
                    )
                }
            }

            // The remaining countries follow in list order. With no suggestion, only the first
            // language of the first country is marked. For example, countries A (2 languages) and
            // B (1) with a code matching B give rows B, B-lang0 marked, A, A-lang0, A-lang1.
            it.countries.forEachIndexed { index, itemCountry ->
                if (suggestedCountry != index) {
                    splashViewModel.languageItems.add(
                        ItemLanguage(
                            true,
                            false,
                            index,
                            -1,
                            itemCountry.countryName
                        )
                    )
                    itemCountry.supportedLanguages.forEachIndexed { index2, itemSupportedLanguage ->
                        splashViewModel.languageItems.add(
                            ItemLanguage(
                                false,
                                suggestedCountry == -1 && index == 0 && index2 == 0,
                                index,
                                index2,
                                itemSupportedLanguage.translates.languageName
                            )
                        )
                    }

                }
            }
            // Routing runs only after the list is rebuilt, because routeToNextScreen reads
            // languageItems sizes.
            routeToNextScreen()
        })
    }

    /** Kind 20: the config the server answered is stored and kept as the app's config, and the splash goes on. */
    override fun onFragmentEvent(kind: Int, value: Any?) {
        // value is cast to GetConfigEntity, and a value of another type throws ClassCastException.
        // The config is saved and set on LcwApplication before routing, which checks
        // ConfigHelper.getConfig to choose between the chooser and default-locale paths.
        ConfigHelper.saveConfig(requireContext(), value as GetConfigEntity)
        LcwApplication.configEntity = value
        routeToNextScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
