/*
 * Serves as both a ViewModel and a data binding Observable. Binding callbacks are kept in a
 * PropertyChangeRegistry through the two Observable overrides. Results travel through LiveData
 * fields for order, address, payment and summary, and events travel through FlaggedLiveData
 * fields. Login errors reach observers through the static postLoginError, which wraps a type and
 * message in a LoginErrorMessage.
 */
package com.belrator.android.ui.guestcheckout;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.model.login.LoginErrorMessage;
import com.belrator.android.network.data.PreferencesHelper;

import app.basket.actions.CheckoutApiRepository;

import app.core2.FlaggedLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class NonUserOrderViewModel extends BaseViewModel implements Observable {
    public final int maxItems;
    public final PropertyChangeRegistry propertyChangeRegistry;
    public final FlaggedLiveData checkoutEvent;
    public final MutableLiveData orderResult;
    public final MutableLiveData addressResult;
    public final MutableLiveData paymentResult;
    public final MutableLiveData summaryResult;
    public final FlaggedLiveData guestEvent;
    public final FlaggedLiveData loginErrorMessage;
    public final CheckoutApiRepository repository;
    public final PreferencesHelper preferencesHelper;
    public final int codeLength;

    public NonUserOrderViewModel(CheckoutApiRepository repository2, PreferencesHelper preferencesHelper2) {
        // Fails at construction if preferencesHelper is null; repository2 is stored without a
        // check.
        Intrinsics.checkNotNullParameter(preferencesHelper2, "preferencesHelper");
        this.repository = repository2;
        this.preferencesHelper = preferencesHelper2;
        this.orderResult = new MutableLiveData();
        this.checkoutEvent = new FlaggedLiveData();
        this.loginErrorMessage = new FlaggedLiveData();
        this.guestEvent = new FlaggedLiveData();
        // maxItems and codeLength are fixed at 10 and 6 for every instance.
        this.maxItems = 10;
        // Backs both Observable overrides; data binding adds and removes its callbacks here.
        this.propertyChangeRegistry = new PropertyChangeRegistry();
        this.addressResult = new MutableLiveData();
        this.paymentResult = new MutableLiveData();
        this.summaryResult = new MutableLiveData();
        this.codeLength = 6;
    }

    /**
     * Takes the target view model as its first argument instead of using this. postValue lets it
     * be called from a background thread.
     */
    public static final void postLoginError(NonUserOrderViewModel nonUserOrderViewModel, int type, String message) {
        // getClass() throws NullPointerException for a null instance, so a null argument fails
        // here before anything is posted.
        nonUserOrderViewModel.getClass();
        nonUserOrderViewModel.loginErrorMessage.postValue(new LoginErrorMessage(type, message));
    }

    @Override // androidx.databinding.Observable
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.propertyChangeRegistry.add(onPropertyChangedCallback);
    }

    @Override // androidx.databinding.Observable
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.propertyChangeRegistry.remove(onPropertyChangedCallback);
    }
}
