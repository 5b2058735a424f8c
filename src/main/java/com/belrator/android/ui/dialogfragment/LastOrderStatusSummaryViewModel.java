/*
 * Holds no fields or methods of its own; everything it offers comes from BaseViewModel, and its
 * constructor keeps none of its arguments.
 */
package com.belrator.android.ui.dialogfragment;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

import app.core2.FlaggedLiveData;

public final class LastOrderStatusSummaryViewModel extends BaseViewModel {
    public LastOrderStatusSummaryViewModel(CheckoutApiRepository repository2) {
        new FlaggedLiveData();
    }
}
