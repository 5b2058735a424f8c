/*
 * Holds the state of a multi-step order-return screen: a request runner for API calls, live data
 * for the outcome and the current step, the items picked for return, and a reason adapter. Nothing
 * here calls the runner, and other code works through the public fields.
 */
package com.belrator.android.ui.profile.orderreturn;

import androidx.lifecycle.MutableLiveData;

import app.orderreturn.ReturnReasonAdapter;

import app.checkout.deliverypoint.ApiRequestRunner;

import com.belrator.android.base.BaseViewModel;

import java.util.ArrayList;

import com.belrator.android.network.model.order.ReturnItem;

public final class OrderReturnViewModel extends BaseViewModel {
    public final ApiRequestRunner repository;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData stepLiveData;
    public final ArrayList<ReturnItem> returnItems;
    /**
     * Not set in the constructor, so it stays null until something assigns it.
     */
    public ReturnReasonAdapter adapter;

    public OrderReturnViewModel(ApiRequestRunner checkoutApiRepository) {
        super();
        this.repository = checkoutApiRepository;
        this.resultLiveData = new MutableLiveData();
        // Seeded with 0, so an observer gets a step value as soon as it subscribes.
        this.stepLiveData = new MutableLiveData(0);
        this.returnItems = new ArrayList<>();
    }
}
