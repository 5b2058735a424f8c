/*
 * Holds the state of phone verification: a request runner, a profile source and preferences, with
 * flagged live data for errors and success and plain live data for loading. Its single method
 * feeds the error channel, and the channels start empty.
 */
package com.belrator.android.ui.profile.personalinfo.verification;

import androidx.lifecycle.MutableLiveData;

import app.checkout.deliverypoint.ApiRequestRunner;

import app.core2.FlaggedLiveData;

import app.home.data.HomeRemoteSource;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.model.register.RegisterErrorMessage;
import com.belrator.android.network.data.PreferencesHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * PhoneVerificationViewModel
 *
 * ViewModel for phone verification.
 */
public final class PhoneVerificationViewModel extends BaseViewModel {
    public final ApiRequestRunner repository;

    public final HomeRemoteSource profileRepository;

    public final PreferencesHelper preferences;

    public PhoneVerificationViewModel(ApiRequestRunner checkoutApiRepository,
                                      HomeRemoteSource profileRepository,
                                      PreferencesHelper preferencesHelper) {
        super();
        // Only preferencesHelper is null-checked; the runner and profile source are stored as
        // given.
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        this.repository = checkoutApiRepository;
        this.profileRepository = profileRepository;
        this.preferences = preferencesHelper;

        this.errorEvent = new FlaggedLiveData();
        successEvent = new FlaggedLiveData();
        loadingLiveData = new MutableLiveData();
    }

    /**
     * Wraps code and message in a RegisterErrorMessage and posts it on errorEvent.
     */
    public final void postErrorMessage(int code, String message) {
        RegisterErrorMessage e = new RegisterErrorMessage(code, message);
        // postValue delivers on the main thread, so this can run off it. Two posts made before
        // delivery leave observers with only the second.
        this.errorEvent.postValue(e);
    }

    public final FlaggedLiveData errorEvent;

    public final FlaggedLiveData successEvent;

    /**
     * Starts without a value, so observers get nothing until a loading state is posted.
     */
    public final MutableLiveData loadingLiveData;
}
