package com.belrator.android.ui.home.fastdeliverydisaster;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseShoppingViewModel;

import app.solvavo.StoreApiRepository;

public final class FastDeliveryDisasterViewModel extends BaseShoppingViewModel {
    public final MutableLiveData disasterData;
    public final MutableLiveData disasterEvent;
    public final MutableLiveData messageText;
    public final StoreApiRepository repository;

    /**
     * Both arguments are handed to the base class, but only the second is also kept here as
     * repository.
     */
    public FastDeliveryDisasterViewModel(StoreApiRepository shoppingRepository, StoreApiRepository repository) {
        super(shoppingRepository, repository);
        this.repository = repository;
        this.disasterData = new MutableLiveData();
        this.disasterEvent = new MutableLiveData();
        // messageText starts as an empty string, while disasterData and disasterEvent start with
        // no value.
        this.messageText = new MutableLiveData("");
    }
}
