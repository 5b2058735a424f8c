/*
 * Adds no state or behavior to BaseViewModel, and the provider it receives is not kept.
 */
package com.belrator.android.ui.dialogfragment;

import com.belrator.android.base.BaseViewModel;

import app.backpress.ApiServiceProvider;

public final class WareHouseDialogViewModel extends BaseViewModel {
    public WareHouseDialogViewModel(ApiServiceProvider apiServiceProvider) {
    }
}
