/*
 * Holds a single observable value for a screen and keeps the API service holder it was built with,
 * without fetching anything yet.
 */
package com.belrator.android.ui.profile.brirodex;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;

import app.activity.ApiServiceHolder;

public final class BriroDexViewModel extends BaseViewModel {

    /**
     * Created empty, so observers see no value until other code sets one.
     */
    public final MutableLiveData balance;

    public final ApiServiceHolder repository;

    public BriroDexViewModel(ApiServiceHolder repository) {
        super();
        new MutableLiveData<>();
        this.balance = new MutableLiveData<>();
        this.repository = repository;
    }
}
