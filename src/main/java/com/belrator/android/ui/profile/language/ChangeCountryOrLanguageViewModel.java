/*
 * Keeps the loaded countries response and applies a chosen country and language across the app.
 * The chosen ids and culture go into ConfigHelper's static fields, then into preferences and
 * stored config, and finally the locale is switched through the activity's localization manager.
 */
package com.belrator.android.ui.profile.language;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseActivity;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.data.PreferencesHelper;
import com.belrator.android.network.entity.CountriesResponse;
import com.belrator.android.network.model.localization.SupportedCountry;
import com.belrator.android.network.model.localization.SupportedLanguage;

import app.home.data.HomeRemoteSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import text.StringUtils;

import app.data.DispatchCallable;

import kotlin.jvm.internal.Intrinsics;

import app.actions.LocalizationManager;

import config.ConfigHelper;

public final class ChangeCountryOrLanguageViewModel extends BaseViewModel {

    /**
     * Whatever loads the countries response sets it here; getCountries reads from it.
     */
    public final MutableLiveData<CountriesResponse> countries;

    public final HomeRemoteSource repository;

    public final PreferencesHelper preferences;

    public static final int DEFAULT_VALUE = 0;

    public ChangeCountryOrLanguageViewModel(HomeRemoteSource repository, PreferencesHelper preferencesHelper) {
        super();
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");

        this.countries = new MutableLiveData<>();
        this.repository = repository;
        this.preferences = preferencesHelper;
    }

    /**
     * Returns the countries from the current response, or a new empty list when no response is set
     * or its list is null.
     */
    public final List<SupportedCountry> getCountries() {
        CountriesResponse value = this.countries.getValue();

        if (value != null) {
            List<SupportedCountry> countries = value.getCountries();
            if (countries != null) {
                return countries;
            }
        }
        // A fresh list on each call, so callers may change it without touching the stored
        // response.
        return new ArrayList<SupportedCountry>();
    }

    /**
     * All three arguments must be non-null; a null fails at once with an exception before any
     * setting is changed.
     */
    public final void applyCountryAndLanguage(SupportedCountry country, SupportedLanguage language, Context context) {
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(context, "context");


        // The region and country ids are turned to strings because the static config fields hold
        // strings.
        String regionId = String.valueOf(country.getRegionId());
        Intrinsics.checkNotNullParameter(regionId, "<set-?>");
        ConfigHelper.regionId = regionId;

        String countryId = String.valueOf(country.getCountryId());
        Intrinsics.checkNotNullParameter(countryId, "<set-?>");
        ConfigHelper.countryId = countryId;

        // The culture string is set once here and read again for preferences, saving and the
        // locale split below.
        String culture = language.getCulture();
        Intrinsics.checkNotNullParameter(culture, "<set-?>");
        ConfigHelper.culture = culture;


        int languageId = language.getLanguageId();
        this.preferences.setLanguageId(languageId);

        this.preferences.setNotificationCulture(language.getCulture());


        // These writes read ConfigHelper's static fields, so the assignments above must run first
        // or stale values would be saved.
        ConfigHelper.putString(context, "DEFAULT_REGION_ID", ConfigHelper.regionId);
        ConfigHelper.putString(context, "DEFAULT_COUNTRY_ID", ConfigHelper.countryId);
        ConfigHelper.saveCulture(context, ConfigHelper.culture);


        // Country code, language name and base URL are saved straight from the chosen objects, not
        // from static fields.
        ConfigHelper.saveCountryCode(context, country.getCountryCode());
        ConfigHelper.saveLanguageName(context, language.getTranslates().getLanguageName());


        ConfigHelper.saveBaseUrl(context, country.getBaseUrl());


        // The cast requires the context to be a BaseActivity; any other context throws
        // ClassCastException after all settings above are saved.
        LocalizationManager localizationManager = ((BaseActivity) context).getLocalization();
        // Splits the culture on a hyphen: "en-US" gives ["en", "US"], which becomes Locale("en",
        // "US").
        List<String> langCode = StringUtils.split(language.getCulture(), new String[]{"-"});
        // A culture with no hyphen, such as "en", gives one part, so the method returns with
        // settings saved but the locale unchanged.
        if (langCode.size() < 2) {
            return;
        }
        Locale currentLocale = new Locale(langCode.get(0), langCode.get(1));
        localizationManager.applyLocale(currentLocale, this, new DispatchCallable(context, 7));
    }
}
