/*
 * A view model with no fields; construction only runs the BaseViewModel constructor.
 */
package com.belrator.android.ui.profile.evaluations;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

public final class MyEvaluationViewModel extends BaseViewModel {

    public MyEvaluationViewModel(CheckoutApiRepository repository) {
        super();
    }
}
