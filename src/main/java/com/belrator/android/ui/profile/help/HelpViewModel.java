/*
 * Exposes two event channels shared by every instance and a helper that turns a string's emptiness
 * into a view visibility.
 */
package com.belrator.android.ui.profile.help;

import android.view.View;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

import app.core2.FlaggedLiveData;

public final class HelpViewModel extends BaseViewModel {

    /**
     * Static, so this channel and contactEvent belong to the class, not to one view model, and
     * outlive any single instance.
     */
    public final static FlaggedLiveData helpEvent = new FlaggedLiveData();

    public final static FlaggedLiveData contactEvent = new FlaggedLiveData();

    public final CheckoutApiRepository repository;

    public HelpViewModel(CheckoutApiRepository repository) {
        super();
        this.repository = repository;
    }

    /**
     * Returns GONE for null or a zero-length string, otherwise VISIBLE: null gives GONE, an empty
     * string gives GONE, and "a" gives VISIBLE.
     */
    public static int emptyVisibility(String value) {
        boolean isEmpty = !(value != null && value.length() != 0) ? true : false;
        return isEmpty ? View.GONE : View.VISIBLE;
    }
}
