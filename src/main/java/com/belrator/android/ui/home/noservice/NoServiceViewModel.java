/*
 * Holds no state of its own and passes nothing to BaseViewModel when it is built.
 */
package com.belrator.android.ui.home.noservice;

import com.belrator.android.base.BaseViewModel;

import app.activity.ApiServiceHolder;

public final class NoServiceViewModel extends BaseViewModel {
    public NoServiceViewModel(ApiServiceHolder apiServiceHolder) {
        super();
    }
}
