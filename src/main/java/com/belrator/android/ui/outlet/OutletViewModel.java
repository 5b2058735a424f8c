package com.belrator.android.ui.outlet;

import androidx.lifecycle.MutableLiveData;

import app.home.data.HomeRemoteSource;

import com.belrator.android.base.BaseViewModel;

/**
 * outlets starts unset, so its observers hear nothing until a value is posted.
 */
public final class OutletViewModel extends BaseViewModel {
    public final HomeRemoteSource repository;
    public final MutableLiveData outlets = new MutableLiveData();

    public OutletViewModel(HomeRemoteSource repository) {
        super();
        this.repository = repository;
        new MutableLiveData();
    }
}
