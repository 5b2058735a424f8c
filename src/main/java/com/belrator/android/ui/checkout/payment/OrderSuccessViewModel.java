/*
 * Holds the order id, date, total and payment label for the order success screen as strings, each
 * starting empty.
 */
package com.belrator.android.ui.checkout.payment;

import com.belrator.android.base.BaseViewModel;

import app.backpress.ApiServiceProvider;

public final class OrderSuccessViewModel extends BaseViewModel {
    public String orderId = "";

    public String orderDate = "";

    public String orderTotal = "";

    public String paymentLabel = "";


    public OrderSuccessViewModel(ApiServiceProvider apiService) {

    }
}
