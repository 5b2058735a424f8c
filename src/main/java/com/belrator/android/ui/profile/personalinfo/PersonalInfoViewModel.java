/*
 * Holds the state of the personal-information screen: a checkout repository, a profile source and
 * preferences, live data for the user, update results, phone and errors, and flagged live data for
 * name, email and gender events. No channel starts with a value and nothing here calls the
 * repositories, so observers see only what other code posts.
 */
package com.belrator.android.ui.profile.personalinfo;

import androidx.lifecycle.MutableLiveData;

import app.core2.FlaggedLiveData;

import app.home.data.HomeRemoteSource;

import app.basket.actions.CheckoutApiRepository;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.data.PreferencesHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * PersonalInfoViewModel
 *
 * ViewModel for the Personal Information screen.
 */
public final class PersonalInfoViewModel extends BaseViewModel {
    /**
     * Set once, to 0, in the static block below.
     */
    public static final int defaultValue;

    public final CheckoutApiRepository repository;

    public final HomeRemoteSource profileRepository;

    public final PreferencesHelper preferences;

    public final MutableLiveData userLiveData;

    public final MutableLiveData updateLiveData;

    public final FlaggedLiveData nameEvent;

    public final FlaggedLiveData emailEvent;

    public final MutableLiveData phoneLiveData;

    public final FlaggedLiveData genderEvent;

    public final MutableLiveData errorLiveData;


    public PersonalInfoViewModel(CheckoutApiRepository checkoutApiRepository,
                                 HomeRemoteSource profileRepository,
                                 PreferencesHelper preferencesHelper) {
        super();
        // Only preferencesHelper is checked for null; the two repositories are stored as given.
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        this.repository = checkoutApiRepository;
        this.profileRepository = profileRepository;
        this.preferences = preferencesHelper;

        this.userLiveData = new MutableLiveData();
        this.updateLiveData = new MutableLiveData();
        new MutableLiveData();
        this.nameEvent = new FlaggedLiveData();
        this.emailEvent = new FlaggedLiveData();
        this.phoneLiveData = new MutableLiveData();
        this.genderEvent = new FlaggedLiveData();
        this.errorLiveData = new MutableLiveData();
    }

    static {
        int value = 0;
        defaultValue = value;
    }

}
