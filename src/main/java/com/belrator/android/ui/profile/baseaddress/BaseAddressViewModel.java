/*
 * Serves as the shared base for address screens. It keeps the address repository and an
 * addressResult LiveData. loadAddresses starts loadStreets in viewModelScope with this model and
 * the two optional ids. AddAddressViewModel reaches this class through its constructor.
 */
package com.belrator.android.ui.profile.baseaddress;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.activity.ApiServiceHolder;

import com.belrator.android.base.BaseViewModel2;

import ui.profile.address.LoadStreetsCoroutineKt;

import coroutines.CoroutineLauncher;

import kotlin.coroutines.Continuation;

public class BaseAddressViewModel extends BaseViewModel2 {
    public final ApiServiceHolder addressRepository;
    public final MutableLiveData addressResult = new MutableLiveData();

    public static final int DEFAULT_TYPE = 0;

    /**
     * Subclasses must pass their repository here, because addressRepository is final and set only
     * in this constructor.
     */
    public BaseAddressViewModel(ApiServiceHolder apiServiceHolder) {
        super();
        this.addressRepository = apiServiceHolder;
    }

    /**
     * Either id may be null; each call launches loadStreets tied to viewModelScope.
     */
    public final void loadAddresses(Integer first, Integer second) {
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                (scope, continuation) -> LoadStreetsCoroutineKt.loadStreets(this, first, second, (Continuation) continuation),
                3);
    }
}
