package com.belrator.android.ui.rating;

import androidx.lifecycle.MutableLiveData;

import app.basket.actions.CheckoutApiRepository;

import app.kotlin.KotlinCallback;

import com.belrator.android.base.BaseViewModel;

public final class AllCommentsViewModel extends BaseViewModel {
    public final CheckoutApiRepository repository;
    /**
     * Not final and not set in the constructor, so it stays null until assigned from outside.
     */
    public KotlinCallback commentsEvent;
    public final MutableLiveData commentsLiveData;

    public AllCommentsViewModel(CheckoutApiRepository checkoutApiRepository) {
        super();
        this.repository = checkoutApiRepository;
        this.commentsLiveData = new MutableLiveData();
    }
}
