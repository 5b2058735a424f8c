/*
 * Holds the state of picking a country for a refund buyer: a request runner, live data for the
 * country list, events and a string state, and the current choice kept in plain fields beside a
 * buyer model.
 */
package com.belrator.android.ui.profile.orderreturnselectcountry;

import androidx.lifecycle.MutableLiveData;

import app.checkout.deliverypoint.ApiRequestRunner;

import app.core2.FlaggedLiveData;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.model.order.RefundBuyerModel;

public final class RefundBuyerCountryViewModel extends BaseViewModel {
    public final ApiRequestRunner repository;
    public final MutableLiveData countriesLiveData;
    public final FlaggedLiveData eventLiveData;
    public final MutableLiveData<String> stateLiveData;
    /**
     * countryName, countryCode and countryId start null and stay null until a choice is stored in
     * them.
     */
    public String countryName;
    public String countryCode;
    public Integer countryId;
    public Integer selectedIndex;
    public RefundBuyerModel buyerModel;

    public RefundBuyerCountryViewModel(ApiRequestRunner checkoutApiRepository) {
        super();
        this.repository = checkoutApiRepository;
        this.countriesLiveData = new MutableLiveData();
        this.eventLiveData = new FlaggedLiveData();
        this.stateLiveData = new MutableLiveData();
        // Seeded with a model built from three nulls, so buyerModel is not null right
        // after construction.
        this.buyerModel = new RefundBuyerModel(null, null, null);
        // Starts at 0, the first position, while the country fields above are still null.
        this.selectedIndex = 0;
    }
}
