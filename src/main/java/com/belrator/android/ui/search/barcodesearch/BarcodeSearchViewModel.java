/*
 * Holds barcode search state: the ApiRequestRunner passed in, a FlaggedLiveData created for each
 * instance, and a public barcode string that stays null until assigned.
 */
package com.belrator.android.ui.search.barcodesearch;

import com.belrator.android.base.BaseViewModel;

import app.core2.FlaggedLiveData;

import app.checkout.deliverypoint.ApiRequestRunner;

public final class BarcodeSearchViewModel extends BaseViewModel {

    public final ApiRequestRunner repository;
    public final FlaggedLiveData disposables;
    public String barcode;

    public BarcodeSearchViewModel(ApiRequestRunner repository) {
        this.repository = repository;
        this.disposables = new FlaggedLiveData();
    }
}
