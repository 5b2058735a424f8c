/*
 * Holds store search state: the ApiServiceProvider passed in, a FlaggedLiveData, and four
 * observable holders named stores, loading, error and selectedStore. The constructor only stores
 * the repository and creates empty holders, so each holder's value is null until something sets
 * it.
 */
package com.belrator.android.ui.searchstore;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;

import app.core2.FlaggedLiveData;

import app.backpress.ApiServiceProvider;

public final class SearchStoreViewModel extends BaseViewModel {

    public final ApiServiceProvider repository;
    public final FlaggedLiveData disposables;
    public final MutableLiveData stores;
    public final MutableLiveData loading;
    public final MutableLiveData error;
    public final MutableLiveData selectedStore;

    public SearchStoreViewModel(ApiServiceProvider repository) {
        this.repository = repository;
        this.disposables = new FlaggedLiveData();
        this.stores = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.error = new MutableLiveData();
        this.selectedStore = new MutableLiveData();
    }
}
