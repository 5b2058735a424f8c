/*
 * Drives the account-deletion screen. deleteAccount launches submitDeleteAccount, and
 * launchCoroutine launches fetchPolicyApproval, each in viewModelScope and each given this model.
 * Results reach the screen through three FlaggedLiveData fields. postError wraps a code and text
 * as a LoginErrorMessage on errorMessage.
 */
package com.belrator.android.ui.profile.deleteaccount;

import android.content.res.Resources;

import androidx.lifecycle.ViewModelKt;

import app.basket.actions.CheckoutApiRepository;

import app.core2.FlaggedLiveData;

import app.deleteaccount.FetchPolicyApprovalKt;
import app.deleteaccount.SubmitDeleteAccountKt;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.model.login.LoginErrorMessage;
import com.belrator.android.network.data.PreferencesHelper;

import coroutines.CoroutineLauncher;

import kotlin.coroutines.Continuation;

public final class DeleteAccountViewModel extends BaseViewModel {
    public final CheckoutApiRepository repository;
    public final PreferencesHelper preferences;
    public final FlaggedLiveData errorMessage;
    public final FlaggedLiveData deleteResult;
    public final FlaggedLiveData deleteState;

    public DeleteAccountViewModel(CheckoutApiRepository repository, PreferencesHelper preferencesHelper) {
        super();
        this.repository = repository;
        this.preferences = preferencesHelper;
        this.errorMessage = new FlaggedLiveData();
        this.deleteResult = new FlaggedLiveData();
        this.deleteState = new FlaggedLiveData();
    }

    /**
     * The code and text go into one LoginErrorMessage, so observers receive both in a single
     * value.
     */
    public final void postError(int code, String text) {
        LoginErrorMessage errorMessage = new LoginErrorMessage(code, text);
        this.errorMessage.postValue(errorMessage);
    }

    /**
     * The arguments reach submitDeleteAccount as email, password and res, which differs from this
     * method's own order of email, res and password. A caller must pass res second here.
     */
    public final void deleteAccount(String email, Resources res, String password) {
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                (scope, continuation) -> SubmitDeleteAccountKt.submitDeleteAccount(this, email, password, res, (Continuation) continuation),
                3);
    }

    /** Asks whether the customer approved the current policy; the answer lands in deleteState. */
    public final void launchCoroutine() {
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                (scope, continuation) -> FetchPolicyApprovalKt.fetchPolicyApproval(this, (Continuation) continuation),
                3);
    }
}
