/*
 * Stores the two repositories in the order given, the first as findBodyRepository and the second
 * as measurementRepository. It also creates a FlaggedLiveData for navigation and a MutableLiveData
 * for the result, and defines no methods.
 */
package com.belrator.android.ui.findbody;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

import app.core2.FlaggedLiveData;

public final class FindBodyViewModel extends BaseViewModel {
    public final CheckoutApiRepository findBodyRepository;
    public final CheckoutApiRepository measurementRepository;
    public final FlaggedLiveData navigationEvent;
    public final MutableLiveData bodyResult;

    public FindBodyViewModel(CheckoutApiRepository checkoutApiRepository, CheckoutApiRepository checkoutApiRepository2) {
        this.findBodyRepository = checkoutApiRepository;
        this.measurementRepository = checkoutApiRepository2;
        this.navigationEvent = new FlaggedLiveData();
        this.bodyResult = new MutableLiveData<>();
    }
}
