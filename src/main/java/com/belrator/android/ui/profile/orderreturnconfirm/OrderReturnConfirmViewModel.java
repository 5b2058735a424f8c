/*
 * Holds the state for confirming an order return: a service provider for API calls, with separate
 * live data for the result and for errors so each can be observed on its own.
 */
package com.belrator.android.ui.profile.orderreturnconfirm;

import androidx.lifecycle.MutableLiveData;

import app.backpress.ApiServiceProvider;

import com.belrator.android.base.BaseViewModel;

public final class OrderReturnConfirmViewModel extends BaseViewModel {
    public final ApiServiceProvider repository;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData errorLiveData;

    public OrderReturnConfirmViewModel(ApiServiceProvider backPressApiRepository) {
        super();
        this.repository = backPressApiRepository;
        this.resultLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
    }
}
