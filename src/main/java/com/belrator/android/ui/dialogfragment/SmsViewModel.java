/*
 * Holds the state for an SMS code screen: three FlaggedLiveData streams for the code result,
 * errors and resend, alongside the injected request runner and preferences helper. The constructor
 * fixes the code length at 6 and the attempt limit at 5.
 */
package com.belrator.android.ui.dialogfragment;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.data.PreferencesHelper;

import app.core2.FlaggedLiveData;

import app.checkout.deliverypoint.ApiRequestRunner;

import kotlin.jvm.internal.Intrinsics;

public final class SmsViewModel extends BaseViewModel {
    public final ApiRequestRunner repository;
    public final PreferencesHelper preferencesHelper;
    public final FlaggedLiveData smsCodeResult;
    public final FlaggedLiveData smsErrorEvent;
    public final FlaggedLiveData resendEvent;
    public final int codeLength;
    public final int maxAttempts;

    public SmsViewModel(ApiRequestRunner repository2, PreferencesHelper preferencesHelper2) {
        // Fails at construction if preferencesHelper is null; repository2 is stored without a
        // check.
        Intrinsics.checkNotNullParameter(preferencesHelper2, "preferencesHelper");
        this.repository = repository2;
        this.preferencesHelper = preferencesHelper2;
        this.smsCodeResult = new FlaggedLiveData();
        this.smsErrorEvent = new FlaggedLiveData();
        this.resendEvent = new FlaggedLiveData();
        this.codeLength = 6;
        this.maxAttempts = 5;
    }
}
