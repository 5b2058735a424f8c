/*
 * Holds the state for a new delivery point form. The constructor stores three data sources (a
 * request runner, a home remote source and preferences) and creates empty observable holders for
 * screen state, twelve text fields, one-off events, errors and a list of combo box items. Nothing
 * here starts a request or fills a holder, so every value stays unset until other code posts to
 * it.
 */
package com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress;

import androidx.lifecycle.MutableLiveData;

import app.ui.callback.BaseComboBoxItem;

import java.util.List;

import com.belrator.android.network.data.PreferencesHelper;

import app.home.data.HomeRemoteSource;

import app.checkout.CheckoutViewModel2;

import app.core2.FlaggedLiveData;

import app.checkout.deliverypoint.ApiRequestRunner;

public final class NewDeliveryPointViewModel extends CheckoutViewModel2 {

    public static final int DEFAULT_INDEX = 0;

    public final ApiRequestRunner checkoutRepository;

    public final HomeRemoteSource addressRepository;

    public final PreferencesHelper preferences;

    public final MutableLiveData stateLiveData;

    public final MutableLiveData[] formLiveDatas;

    public final FlaggedLiveData eventChannel;

    public final MutableLiveData errorLiveData;

    public final MutableLiveData<List<BaseComboBoxItem>> successLiveData;


    public NewDeliveryPointViewModel(final ApiRequestRunner checkoutRepository,
                                     final HomeRemoteSource addressRepository,
                                     final PreferencesHelper preferencesHelper) {
        super();

        this.checkoutRepository = checkoutRepository;
        this.addressRepository = addressRepository;

        preferences = preferencesHelper;

        stateLiveData = new MutableLiveData<>();
        new MutableLiveData<>();


        // One string holder per form field, twelve in all. Code that reads them must use indexes 0
        // to 11, since any other index throws.
        formLiveDatas = new MutableLiveData[12];
        for (int index = 0; index < 12; index++) {
            formLiveDatas[index] = new MutableLiveData<String>();
        }

        eventChannel = new FlaggedLiveData();
        errorLiveData = new MutableLiveData<>();
        successLiveData = new MutableLiveData<>();
    }

}
