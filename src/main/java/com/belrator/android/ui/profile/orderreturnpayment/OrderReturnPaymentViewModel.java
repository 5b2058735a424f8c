/*
 * Holds the state of the refund-payment step: an API holder, a context, and live data for payment
 * data that starts with no value.
 */
package com.belrator.android.ui.profile.orderreturnpayment;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.activity.ApiServiceHolder;

import com.belrator.android.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class OrderReturnPaymentViewModel extends BaseViewModel {
    public final ApiServiceHolder repository;
    public final Context appContext;
    public final MutableLiveData paymentLiveData;

    public OrderReturnPaymentViewModel(ApiServiceHolder apiRepository,
                                       Context context) {
        super();
        // Fails at construction if context is null; apiRepository is stored without any check.
        Intrinsics.checkNotNullParameter(context, "context");
        this.repository = apiRepository;
        this.appContext = context;
        this.paymentLiveData = new MutableLiveData();
    }
}
