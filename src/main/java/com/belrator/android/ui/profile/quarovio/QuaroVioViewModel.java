/*
 * Holds observable discount and campaign slots, a load event channel, and plain lists and a
 * request object that other code sets. It keeps the request runner it was built with.
 */
package com.belrator.android.ui.profile.quarovio;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.request.CampaignProductsRequest;

import java.util.List;

import app.core2.FlaggedLiveData;

import app.checkout.deliverypoint.ApiRequestRunner;

public final class QuaroVioViewModel extends BaseViewModel {

    public final MutableLiveData discounts;

    /**
     * Created at construction so the screen can observe load events at once.
     */
    public final FlaggedLiveData loadEvent;

    /**
     * Not final and not set here, so this list, the request and products are null until assigned.
     */
    public List discountedProducts;

    public CampaignProductsRequest request;

    public final MutableLiveData campaigns;

    public List products;

    public final ApiRequestRunner repository;

    public QuaroVioViewModel(ApiRequestRunner repository) {
        super();
        this.discounts = new MutableLiveData<>();
        this.loadEvent = new FlaggedLiveData();
        this.campaigns = new MutableLiveData<>();
        this.repository = repository;
    }
}
