/*
 * Keeps the checkout repository and one observable result slot that the screen can watch after an
 * evaluation request.
 */
package com.belrator.android.ui.profile.evaluations;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

public final class ProductEvaluationViewModel extends BaseViewModel {

    /**
     * Has no value until one is set, so observers should not expect an initial result.
     */
    public final MutableLiveData evaluationResult;
    public final CheckoutApiRepository repository;

    public ProductEvaluationViewModel(CheckoutApiRepository repository) {
        super();
        this.evaluationResult = new MutableLiveData<>();
        this.repository = repository;
    }
}
