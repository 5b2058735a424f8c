/*
 * Holds observable order and status slots, a page index and the API service provider for a paged
 * order list.
 */
package com.belrator.android.ui.profile.orderlist;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.network.model.order.Order;

import java.util.List;

import com.belrator.android.base.BaseViewModel;

import app.backpress.ApiServiceProvider;

public final class OrderListViewModel extends BaseViewModel {

    /**
     * Not set in the constructor, so it starts at 0 as every int field does.
     */
    public int pageIndex;
    public final MutableLiveData orderStatus;
    public final ApiServiceProvider repository;
    /**
     * Typed as a list of Order, unlike the status slot; both start empty.
     */
    public final MutableLiveData<List<Order>> orders;

    public OrderListViewModel(ApiServiceProvider repository) {
        super();
        this.orders = new MutableLiveData<>();
        this.orderStatus = new MutableLiveData<>();
        this.repository = repository;
    }
}
