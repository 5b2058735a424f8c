/*
 * Holds tutorial state: the CheckoutApiRepository passed in, two observable holders (tutorialState
 * and tutorials), and a LanguageListAdapter stored as tracker and created for each instance. Both
 * holders start with null values until something sets them.
 */
package com.belrator.android.ui.tutorial;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

import app.language.LanguageListAdapter;

public final class TutorialViewModel extends BaseViewModel {

    public final CheckoutApiRepository repository;
    public final MutableLiveData tutorialState;
    /** The loaded tutorial pages (TutorialResult), read by the page-change listener. */
    public final MutableLiveData tutorials = new MutableLiveData();
    public final LanguageListAdapter tracker;

    public TutorialViewModel(CheckoutApiRepository repository) {
        this.repository = repository;
        this.tutorialState = new MutableLiveData();
        this.tracker = new LanguageListAdapter();
    }
}
