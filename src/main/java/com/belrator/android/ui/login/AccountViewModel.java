/*
 * Holds the state of the login and account screens. One-off events (login error, register, forgot
 * password, navigation) are FlaggedLiveData, while screen states and form input are
 * MutableLiveData. The repository and preferences are kept as given. Login failures reach
 * observers through postLoginError, which wraps the code and message in a LoginErrorMessage and
 * posts it on loginErrorEvent.
 */
package com.belrator.android.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.model.login.LoginErrorMessage;
import com.belrator.android.network.data.PreferencesHelper;

import app.basket.actions.CheckoutApiRepository;

import app.core2.FlaggedLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class AccountViewModel extends BaseViewModel {
    public final CheckoutApiRepository accountRepository;
    public final FlaggedLiveData forgotPasswordEvent;
    public final FlaggedLiveData loginErrorEvent;
    public final FlaggedLiveData navigationEvent;
    public final PreferencesHelper preferences;
    public final FlaggedLiveData registerEvent;
    public final MutableLiveData loginState = new MutableLiveData();
    public final MutableLiveData registerState = new MutableLiveData();
    public final MutableLiveData userState = new MutableLiveData();
    public final MutableLiveData addressState = new MutableLiveData();
    public final MutableLiveData socialState = new MutableLiveData();
    public final MutableLiveData verificationState = new MutableLiveData();
    public final MutableLiveData passwordState = new MutableLiveData();
    // Login form input: e-mail, password and phone of the login form, and the forgot-password address.
    public final MutableLiveData email = new MutableLiveData();
    public final MutableLiveData password = new MutableLiveData();
    public final MutableLiveData phone = new MutableLiveData();
    public final MutableLiveData forgotPasswordEmail = new MutableLiveData();
    /**
     * Password length bounds, 6 and 10, kept as constants on the instance for whatever validates
     * the form, since this class checks no input against them.
     */
    public final int minPasswordLength = 6;
    public final int maxPasswordLength = 10;

    public AccountViewModel(CheckoutApiRepository checkoutApiRepository, PreferencesHelper preferencesHelper) {
        super();
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        this.accountRepository = checkoutApiRepository;
        this.preferences = preferencesHelper;
        // The events are made here, while the states and inputs are made at declaration; either
        // way all exist before any observer can attach.
        this.loginErrorEvent = new FlaggedLiveData();
        this.registerEvent = new FlaggedLiveData();
        this.forgotPasswordEvent = new FlaggedLiveData();
        this.navigationEvent = new FlaggedLiveData();
    }

    /**
     * Builds a new LoginErrorMessage from the code and message as given, with no check on either,
     * and hands it to loginErrorEvent through postValue.
     */
    public final void postLoginError(int errorCode, String errorMessage) {
        LoginErrorMessage loginErrorMessage = new LoginErrorMessage(errorCode, errorMessage);
        this.loginErrorEvent.postValue(loginErrorMessage);
    }
}
