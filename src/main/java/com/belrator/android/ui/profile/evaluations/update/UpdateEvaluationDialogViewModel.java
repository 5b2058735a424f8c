/*
 * Holds the checkout repository and an observable slot for the outcome of an evaluation update in
 * a dialog.
 */
package com.belrator.android.ui.profile.evaluations.update;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

public final class UpdateEvaluationDialogViewModel extends BaseViewModel {

    /**
     * Starts empty, so a dialog observing it sees nothing until a result is set.
     */
    public final MutableLiveData updateResult;
    public final CheckoutApiRepository repository;

    public UpdateEvaluationDialogViewModel(CheckoutApiRepository repository) {
        super();
        this.updateResult = new MutableLiveData<>();
        this.repository = repository;
    }
}
