package com.belrator.android.ui.profile.addresslist;

import androidx.lifecycle.MutableLiveData;

import app.activity.ApiServiceHolder;

import app.checkout.CheckoutViewModel2;

/**
 * Not final, unlike the other view models here; addresses and addressMessage start unset until a
 * value is posted.
 */
public class AddressListViewModel extends CheckoutViewModel2 {
    public final ApiServiceHolder repository;
    public final MutableLiveData addresses = new MutableLiveData();
    public final MutableLiveData addressMessage = new MutableLiveData();

    public AddressListViewModel(ApiServiceHolder apiServiceHolder) {
        super();
        this.repository = apiServiceHolder;
    }
}
