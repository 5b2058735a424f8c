/*
 * Declares a BaseViewModel subtype for the new-address checkout screen, built from an
 * ApiServiceHolder.
 */
package com.belrator.android.ui.checkout.NewAddress;

import com.belrator.android.base.BaseViewModel;

import app.activity.ApiServiceHolder;

public final class NewAddressViewModel extends BaseViewModel {

    public NewAddressViewModel(ApiServiceHolder apiApiServiceHolder) {

    }

}
