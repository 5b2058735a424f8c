/*
 * Holds one observable list slot and the API service provider it was given, ready for other code
 * to fill.
 */
package com.belrator.android.ui.profile.discountlist;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;

import app.backpress.ApiServiceProvider;

public final class DiscountListViewModel extends BaseViewModel {

    /**
     * Starts with no value; observers are not called until something sets it.
     */
    public final MutableLiveData discounts;
    public final ApiServiceProvider repository;

    public DiscountListViewModel(ApiServiceProvider repository) {
        super();
        this.discounts = new MutableLiveData<>();
        this.repository = repository;
    }
}
