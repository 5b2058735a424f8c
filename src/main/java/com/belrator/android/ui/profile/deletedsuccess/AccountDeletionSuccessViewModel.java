/*
 * A view model with no state of its own; building it only runs the BaseViewModel constructor.
 */
package com.belrator.android.ui.profile.deletedsuccess;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

public final class AccountDeletionSuccessViewModel extends BaseViewModel {

    public AccountDeletionSuccessViewModel(CheckoutApiRepository repository) {
        super();
    }
}
