/*
 * A view model that keeps no state; its constructor only runs the BaseViewModel constructor.
 */
package com.belrator.android.ui.profile.evaluations;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

public final class WaitingEvaluationViewModel extends BaseViewModel {

    /**
     * The repository argument is accepted but not stored in any field.
     */
    public WaitingEvaluationViewModel(CheckoutApiRepository repository) {
        super();
        new MutableLiveData<>();
    }
}
