/*
 * Holds two FlaggedLiveData event channels and the checkout repository, so one channel can report
 * a reset and the other an error.
 */
package com.belrator.android.ui.profile.forgotpassword;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

import app.core2.FlaggedLiveData;

public final class ForgotPasswordViewModel extends BaseViewModel {

    /**
     * Created at construction, as is errorEvent, so both can be observed as soon as the view model
     * exists.
     */
    public final FlaggedLiveData resetEvent;

    public final FlaggedLiveData errorEvent;

    public final CheckoutApiRepository repository;

    public static final int DEFAULT_VALUE = 0;

    public ForgotPasswordViewModel(CheckoutApiRepository repository) {
        super();
        this.resetEvent = new FlaggedLiveData();
        this.errorEvent = new FlaggedLiveData();
        this.repository = repository;
    }
}
