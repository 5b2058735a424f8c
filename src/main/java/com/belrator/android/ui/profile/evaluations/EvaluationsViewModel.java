/*
 * Holds an observable slot for evaluations and keeps the checkout repository it was given for
 * later requests.
 */
package com.belrator.android.ui.profile.evaluations;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

public final class EvaluationsViewModel extends BaseViewModel {

    /**
     * Empty at construction; observers get nothing until a value is set.
     */
    public final MutableLiveData evaluations;
    public final CheckoutApiRepository repository;

    public EvaluationsViewModel(CheckoutApiRepository repository) {
        super();
        this.evaluations = new MutableLiveData<>();
        this.repository = repository;
    }
}
