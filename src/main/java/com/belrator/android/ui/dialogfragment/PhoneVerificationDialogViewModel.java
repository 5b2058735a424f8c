/*
 * Holds the observable state for a phone verification dialog: eight FlaggedLiveData streams
 * created in the constructor, plus the repository and preferences helper passed in. The two post
 * methods are the only writers in this class. Each wraps an error type and message in a
 * ConfirmationErrorMessage and posts it to its own stream, so phone errors and verification errors
 * reach different observers.
 */
package com.belrator.android.ui.dialogfragment;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.model.confirmation.ConfirmationErrorMessage;
import com.belrator.android.network.data.PreferencesHelper;

import app.activity.ApiServiceHolder;

import app.core2.FlaggedLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerificationDialogViewModel extends BaseViewModel {
    public static final int DEFAULT_VALUE = 0;
    public final ApiServiceHolder repository;
    public final PreferencesHelper preferencesHelper;
    public final FlaggedLiveData phoneErrorMessage;
    public final FlaggedLiveData codeSentEvent;
    public final FlaggedLiveData verifiedEvent;
    public final FlaggedLiveData navigationEvent;
    public final FlaggedLiveData countdownEvent;
    public final FlaggedLiveData verifyErrorMessage;
    public final FlaggedLiveData sendCodeResult;
    public final FlaggedLiveData resendCodeResult;
    /**
     * Fixed at 5 for every instance, the same value SmsViewModel sets.
     */
    public final int maxAttempts = 5;
    // Length of the SMS code, six digits as in SmsViewModel.codeLength.
    public final int codeLength = 6;

    public PhoneVerificationDialogViewModel(ApiServiceHolder repository2, PreferencesHelper preferencesHelper2) {
        // Fails at construction if preferencesHelper is null; repository2 is stored without a
        // check.
        Intrinsics.checkNotNullParameter(preferencesHelper2, "preferencesHelper");
        this.repository = repository2;
        this.preferencesHelper = preferencesHelper2;
        this.sendCodeResult = new FlaggedLiveData();
        this.verifyErrorMessage = new FlaggedLiveData();
        this.resendCodeResult = new FlaggedLiveData();
        this.phoneErrorMessage = new FlaggedLiveData();
        this.codeSentEvent = new FlaggedLiveData();
        this.verifiedEvent = new FlaggedLiveData();
        this.navigationEvent = new FlaggedLiveData();
        this.countdownEvent = new FlaggedLiveData();
    }

    /**
     * Wraps the code and message in a ConfirmationErrorMessage and posts it to phoneErrorMessage.
     */
    public final void postPhoneError(int type, String message) {
        this.phoneErrorMessage.postValue(new ConfirmationErrorMessage(type, message));
    }

    /**
     * Works like postPhoneError but targets verifyErrorMessage. postValue may be called from any
     * thread, and if several errors are posted before the main thread dispatches, observers see
     * only the last one.
     */
    public final void postVerifyError(int type, String message) {
        this.verifyErrorMessage.postValue(new ConfirmationErrorMessage(type, message));
    }
}
