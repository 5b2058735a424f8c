/*
 * Loads the app config and the country list for the splash screen and keeps the results in
 * LiveData. getConfig and fetchCountries each start a coroutine in viewModelScope that hands this
 * view model to a loader. getSupportedCountries copies the countries from the latest response.
 * getCountryCode picks a country code from the device without needing an instance.
 */
package com.belrator.android.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.data.PreferencesHelper
import com.belrator.android.network.entity.CountriesResponse
import com.belrator.android.network.model.localization.SupportedCountry
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.home.data.HomeRemoteSource
import java.util.ArrayList
import app.splash.SplashDataLoader
import app.splash.loadConfig
import com.belrator.android.network.model.localization.ItemLanguage

class SplashViewModel @Inject constructor(
    val countriesRepository: HomeRemoteSource,
    val preferencesHelper: PreferencesHelper
) : BaseViewModel() {

    val countriesLiveData = MutableLiveData<CountriesResponse>()
    private val supportedCountries = ArrayList<SupportedCountry>()

    /** Rows of the country and language choice, built by SplashFragment from the countries. */
    val languageItems = ArrayList<ItemLanguage>()

    fun getSupportedCountries(): ArrayList<SupportedCountry> {
        val response = countriesLiveData.value?.countries
        // Builds a new list, so callers can change it without touching the response's list. A
        // missing response or null countries gives an empty list.
        return if (response != null) ArrayList<SupportedCountry>().also { it.addAll(
            response
        ) } else arrayListOf()
    }

    /** true when the config or the countries could not be loaded. */
    val configLiveData = MutableLiveData<Boolean>()
    override fun getConfig(context: android.content.Context) {
        // The coroutine keeps the given context until loadConfig finishes or viewModelScope is
        // cancelled.
        viewModelScope.launch { loadConfig(this@SplashViewModel, context) }
    }

    fun fetchCountries() {
        viewModelScope.launch { SplashDataLoader(this@SplashViewModel).load() }
    }

    companion object {
        @JvmStatic
        fun getCountryCode(context: android.content.Context): String {
            var countryCode: String? = null
            try {
                val telephonyManager =
                    context.getSystemService(android.content.Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager
                countryCode = telephonyManager.networkCountryIso
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (countryCode != null) {
                return countryCode
            }

            try {
                countryCode = context.resources.configuration.locale.country
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (countryCode != null) {
                return countryCode
            }
            return "tr"
        }
    }


}
