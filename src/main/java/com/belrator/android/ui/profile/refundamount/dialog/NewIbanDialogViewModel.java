/*
 * Holds the state of a dialog for entering a new IBAN: a service provider, live data for the IBAN,
 * holder name and bank, flagged live data for success and error, and live data for loading. None
 * of these starts with a value, and nothing here calls the provider.
 */
package com.belrator.android.ui.profile.refundamount.dialog;

import androidx.lifecycle.MutableLiveData;

import app.backpress.ApiServiceProvider;

import app.core2.FlaggedLiveData;

import com.belrator.android.base.BaseViewModel;

public final class NewIbanDialogViewModel extends BaseViewModel {
    public final ApiServiceProvider repository;
    public final MutableLiveData ibanLiveData;
    public final MutableLiveData nameLiveData;
    public final MutableLiveData bankLiveData;
    public final FlaggedLiveData successEvent;
    public final FlaggedLiveData errorEvent;
    public final MutableLiveData loadingLiveData;

    public NewIbanDialogViewModel(ApiServiceProvider backPressApiRepository) {
        super();
        this.repository = backPressApiRepository;
        this.ibanLiveData = new MutableLiveData();
        this.nameLiveData = new MutableLiveData();
        this.bankLiveData = new MutableLiveData();
        this.successEvent = new FlaggedLiveData();
        this.errorEvent = new FlaggedLiveData();
        this.loadingLiveData = new MutableLiveData();
    }
}
