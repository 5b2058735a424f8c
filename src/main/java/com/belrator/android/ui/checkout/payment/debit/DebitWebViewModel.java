/*
 * Declares a BaseViewModel subtype for the debit payment web screen, built from an
 * ApiServiceProvider.
 */
package com.belrator.android.ui.checkout.payment.debit;

import com.belrator.android.base.BaseViewModel;

import app.backpress.ApiServiceProvider;

public final class DebitWebViewModel extends BaseViewModel {
    public DebitWebViewModel(ApiServiceProvider apiService) {

    }
}
