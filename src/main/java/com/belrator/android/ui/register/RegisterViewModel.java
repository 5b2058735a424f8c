/*
 * Holds the registration form and starts sign-up. The constructor seeds the form fields, password
 * limits of 6 and 20, and the language id from preferences. register resets the error list and
 * launches preRegisterSubmit in the view-model scope, passing this view model. addErrorMessage
 * appends to that list and posts it on registerEvent, so errors added after a register call
 * collect in the list that call created.
 */
package com.belrator.android.ui.register;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.activity.ApiServiceHolder;

import app.core2.FlaggedLiveData;

import app.home.data.HomeRemoteSource;

import app.register.PreRegisterSubmitKt;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.model.register.RegisterErrorMessage;
import com.belrator.android.network.data.PreferencesHelper;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineLauncher;

/**
 * RegisterViewModel
 *
 * ViewModel for the registration screen.
 */
public final class RegisterViewModel extends BaseViewModel {
    public final ApiServiceHolder repository;

    public final HomeRemoteSource profileRepository;

    public final PreferencesHelper preferences;

    /**
     * Starts null, and nothing in this class sets it.
     */
    public String pendingEmail;

    /**
     * Read once from preferences in the constructor, so a later language change there is not seen
     * unless this field is reassigned.
     */
    public int languageId;

    public final int minPasswordLength;

    public final int maxPasswordLength;

    public RegisterViewModel(ApiServiceHolder apiServiceProvider2,
                             HomeRemoteSource profileRepository,
                             PreferencesHelper preferencesHelper) {
        super();
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        this.repository = apiServiceProvider2;
        this.profileRepository = profileRepository;
        this.preferences = preferencesHelper;

        this.registerEvent = new FlaggedLiveData();
        this.errorEvent = new FlaggedLiveData();
        this.errorMessages = new ArrayList();
        successEvent = new FlaggedLiveData();
        this.nameLiveData = new MutableLiveData();
        this.surnameLiveData = new MutableLiveData();
        this.emailLiveData = new MutableLiveData();
        // Both password fields start as "" and the three opt-in flags start as false, while the
        // other form fields start with no value.
        this.passwordLiveData = new MutableLiveData("");
        this.phoneLiveData = new MutableLiveData();
        this.confirmPasswordLiveData = new MutableLiveData("");
        this.termsLiveData = new MutableLiveData(false);
        this.newsletterLiveData = new MutableLiveData(false);
        this.smsLiveData = new MutableLiveData(false);
        this.birthdayLiveData = new MutableLiveData();

        PreferencesHelper helper = this.preferences;
        minPasswordLength = 6;
        maxPasswordLength = 20;
        // Read only after preferencesHelper has passed its null check, so this call cannot reach a
        // null helper.
        languageId = helper.getLanguageId();
    }

    /**
     * Only phoneNumber is null-checked; the context and the other strings reach preRegisterSubmit
     * as given.
     */
    public final void register(Context context,
                               String campaignCode,
                               String phoneNumber,
                               String confirmPassword,
                               boolean agreement,
                               String referralCode,
                               boolean isSmsNotification,
                               boolean isEmailNotification,
                               boolean isPushNotification,
                               String isSingleClick) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // A fresh list on each call keeps errors from an earlier attempt out of what
        // addErrorMessage posts for this one.
        errorMessages = new ArrayList();

        // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
        // preRegisterSubmit takes the arguments in a different order than register receives them,
        // with this inserted after campaignCode, so keep both lists in step when changing either
        // one.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (scope, continuation) -> PreRegisterSubmitKt.preRegisterSubmit(context,
                campaignCode, this, confirmPassword, agreement, phoneNumber, isEmailNotification,
                isSmsNotification, isPushNotification, isSingleClick, referralCode, (Continuation) continuation), 3);
    }


    /**
     * Adds an error message and posts the whole list to registerEvent
     */
    public final void addErrorMessage(int code, String message) {
        // The same list object is posted each time. After two calls, observers hold a list with
        // both messages, even if postValue merged the two posts into one delivery.
        errorMessages.add(new RegisterErrorMessage(code, message));
        ArrayList list = errorMessages;
        registerEvent.postValue(list);
    }

    public final FlaggedLiveData registerEvent;

    public final FlaggedLiveData errorEvent;

    /**
     * Not final because register replaces it on every call.
     */
    public ArrayList errorMessages;

    public final FlaggedLiveData successEvent;

    public final MutableLiveData nameLiveData;

    public final MutableLiveData surnameLiveData;

    public final MutableLiveData emailLiveData;

    public final MutableLiveData passwordLiveData;

    public final MutableLiveData phoneLiveData;

    public final MutableLiveData confirmPasswordLiveData;

    public final MutableLiveData termsLiveData;

    public final MutableLiveData newsletterLiveData;

    public final MutableLiveData smsLiveData;

    public final MutableLiveData birthdayLiveData;

}
