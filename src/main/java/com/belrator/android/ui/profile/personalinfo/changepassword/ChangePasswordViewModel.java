/*
 * Holds the state of the change-password screen: live data for the old, new and confirm fields and
 * a status, flagged live data for errors, success and logout, and a minimum password length. One
 * helper feeds the error channel, and the other tests a candidate password against that minimum.
 */
package com.belrator.android.ui.profile.personalinfo.changepassword;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.activity.ApiServiceHolder;

import app.core2.FlaggedLiveData;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.model.changepassword.ChangePasswordErrorMessage;
import com.belrator.android.network.data.PreferencesHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * ChangePasswordViewModel
 *
 * ViewModel for changing the user's password.
 */
public final class ChangePasswordViewModel extends BaseViewModel {
    public static final int defaultCode;

    public final ApiServiceHolder repository;

    public final PreferencesHelper preferences;

    /**
     * Assigned 6 in the constructor rather than here; isPasswordLengthValid compares against it.
     */
    public final int minLength;

    public final Context context;

    public ChangePasswordViewModel(ApiServiceHolder apiServiceProvider2,
                                   PreferencesHelper preferencesHelper,
                                   Context context) {
        super();
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        // Both preferencesHelper and context fail fast on null; the service holder is not checked.
        Intrinsics.checkNotNullParameter(context, "context");
        this.repository = apiServiceProvider2;
        this.preferences = preferencesHelper;
        this.context = context;

        // These final fields are declared below the methods, and Java requires each one to be
        // assigned exactly once here, so a new final field also needs a line in this constructor.
        this.oldPasswordLiveData = new MutableLiveData();
        this.newPasswordLiveData = new MutableLiveData();
        this.confirmPasswordLiveData = new MutableLiveData();

        this.statusLiveData = new MutableLiveData();
        this.errorLiveData = new FlaggedLiveData();

        minLength = 6;
        successEvent = new FlaggedLiveData();
        logoutEvent = new FlaggedLiveData();
    }

    /**
     * Posts an error message built from the given code and text.
     *
     * @param rule Error code
     * @param message Error text
     */
    public final void postErrorMessage(int rule, String message) {
        ChangePasswordErrorMessage e = new ChangePasswordErrorMessage(rule, message);
        // postValue hands the value to the main thread, so this may be called from a background
        // thread. If several posts arrive before that thread runs, observers receive only the last
        // one.
        errorLiveData.postValue(e);
    }

    /**
     * Returns whether the password is non-empty and at least minLength characters long.
     */
    public final boolean isPasswordLengthValid(String password) {
        // Null or "" returns false at once; otherwise length decides: "abcde" (5) is below 6 and
        // fails, "abcdef" (6) passes.
        if (password != null && password.length() != 0) {
            return password.length() >= minLength;
        }
        return false;

    }

    public final MutableLiveData oldPasswordLiveData;

    public final MutableLiveData newPasswordLiveData;

    public final MutableLiveData confirmPasswordLiveData;

    public final MutableLiveData statusLiveData;

    public final FlaggedLiveData errorLiveData;

    public final FlaggedLiveData successEvent;

    public final FlaggedLiveData logoutEvent;

    static {
        int value = 0;
        defaultCode = value;
    }

}
