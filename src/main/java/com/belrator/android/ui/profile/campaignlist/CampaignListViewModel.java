/*
 * Holds campaign list state: the repository, LiveData for campaigns and errors, and a
 * FlaggedLiveData for campaign products. It also keeps a mutable request and two lists.
 */
package com.belrator.android.ui.profile.campaignlist;

import androidx.lifecycle.MutableLiveData;

import app.checkout.deliverypoint.ApiRequestRunner;

import app.core2.FlaggedLiveData;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.request.CampaignProductsRequest;

import java.util.List;

public final class CampaignListViewModel extends BaseViewModel {
    public final ApiRequestRunner repository;
    public final MutableLiveData campaigns = new MutableLiveData();
    public final FlaggedLiveData campaignProducts = new FlaggedLiveData();
    public final MutableLiveData campaignError = new MutableLiveData();
    /**
     * campaignRequest, campaignList and campaignFilters start null and are mutable, so readers
     * must check for null before use.
     */
    public CampaignProductsRequest campaignRequest;
    public List campaignList;
    public List campaignFilters;

    public CampaignListViewModel(ApiRequestRunner repository) {
        super();
        this.repository = repository;
    }
}
