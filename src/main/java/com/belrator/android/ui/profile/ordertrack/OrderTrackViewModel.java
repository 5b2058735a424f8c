/*
 * Holds the state of an order-tracking screen: a service provider for API calls and two flagged
 * live data channels, one for tracking results and one for errors.
 */
package com.belrator.android.ui.profile.ordertrack;

import app.backpress.ApiServiceProvider;

import app.core2.FlaggedLiveData;

import com.belrator.android.base.BaseViewModel;

public final class OrderTrackViewModel extends BaseViewModel {
    public final ApiServiceProvider repository;
    public final FlaggedLiveData trackingEvent;
    public final FlaggedLiveData errorEvent;

    public OrderTrackViewModel(ApiServiceProvider backPressApiRepository) {
        super();
        this.repository = backPressApiRepository;
        this.trackingEvent = new FlaggedLiveData();
        this.errorEvent = new FlaggedLiveData();
    }
}
