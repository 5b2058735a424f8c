/*
 * Holds the two data sources and preferences a help form needs, plus five observable slots for its
 * case types, orders, send result, upload state and form state.
 */
package com.belrator.android.ui.profile.help.valvaLixForm;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.data.PreferencesHelper;

import app.home.data.HomeRemoteSource;

import app.basket.actions.CheckoutApiRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ValvaLixFormViewModel extends BaseViewModel {

    public final HomeRemoteSource caseRepository;

    public final PreferencesHelper preferencesHelper;
    /**
     * Each observable slot here and below starts empty; nothing in this class sets a value.
     */
    public final MutableLiveData caseTypes;

    public final MutableLiveData orders;

    public final MutableLiveData sendResult;

    public final MutableLiveData uploadState;

    public final MutableLiveData formState;
    public final CheckoutApiRepository repository;

    public ValvaLixFormViewModel(CheckoutApiRepository repository, HomeRemoteSource caseRepository, PreferencesHelper preferencesHelper) {
        super();
        // Only preferencesHelper is checked, and a null one makes construction fail with an
        // exception; the two repositories may be null.
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");

        this.repository = repository;
        this.caseRepository = caseRepository;
        this.preferencesHelper = preferencesHelper;
        this.caseTypes = new MutableLiveData<>();
        new MutableLiveData<>();
        this.orders = new MutableLiveData<>();
        this.sendResult = new MutableLiveData<>();
        this.uploadState = new MutableLiveData<>();
        this.formState = new MutableLiveData<>();
    }
}
