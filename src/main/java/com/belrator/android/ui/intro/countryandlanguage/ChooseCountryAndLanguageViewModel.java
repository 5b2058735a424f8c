/*
 * Holds the state of a screen for choosing a country and a language: the runner for requests, the
 * preferences helper, growable lists of supported countries and languages, and a live value for
 * the current selection. The constructor starts both lists empty and leaves the selection unset,
 * so observers get nothing until a value is posted.
 */
package com.belrator.android.ui.intro.countryandlanguage;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.data.PreferencesHelper;

import java.util.ArrayList;

import com.belrator.android.network.model.localization.ItemLanguage;
import com.belrator.android.network.model.localization.SupportedCountry;

import app.checkout.deliverypoint.ApiRequestRunner;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseCountryAndLanguageViewModel extends BaseViewModel {
    public final ApiRequestRunner countryRepository;
    public final PreferencesHelper preferencesHelper;
    /**
     * Not final, so either list can be replaced by a new one as well as filled in place.
     */
    public ArrayList<SupportedCountry> countries;
    public ArrayList<ItemLanguage> languages;
    /**
     * Raw type: any value can be posted, and observers have to cast what they receive.
     */
    public final MutableLiveData selectionState;

    /**
     * Only preferencesHelper is null-checked here; apiRequestRunner is stored as given.
     */
    public ChooseCountryAndLanguageViewModel(ApiRequestRunner apiRequestRunner, PreferencesHelper preferencesHelper) {
        super();
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        this.countryRepository = apiRequestRunner;
        this.preferencesHelper = preferencesHelper;
        this.countries = new ArrayList<>();
        this.languages = new ArrayList<>();
        this.selectionState = new MutableLiveData();
    }
}
