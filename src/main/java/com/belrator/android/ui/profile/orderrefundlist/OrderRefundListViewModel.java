/*
 * Holds an observable refunds slot and the API service holder it was given, ready for other code
 * to fill.
 */
package com.belrator.android.ui.profile.orderrefundlist;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;

import app.activity.ApiServiceHolder;

public final class OrderRefundListViewModel extends BaseViewModel {

    /**
     * Starts empty; observers see nothing until a value is set.
     */
    public final MutableLiveData refunds;
    public final ApiServiceHolder repository;

    public OrderRefundListViewModel(ApiServiceHolder repository) {
        super();
        this.refunds = new MutableLiveData<>();
        this.repository = repository;
    }
}
