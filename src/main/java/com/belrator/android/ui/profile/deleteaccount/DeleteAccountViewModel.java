package com.belrator.android.ui.profile.deleteaccount;

import android.content.res.Resources;

import androidx.lifecycle.ViewModelKt;

import app.basket.actions.CheckoutApiRepository;

import app.core2.FlaggedLiveData;

import app.deleteaccount.SubmitDeleteAccount;

import com.belrator.android.base.BaseViewModel;
import com.belrator.android.model.login.LoginErrorMessage;
import com.belrator.android.network.data.PreferencesHelper;

import yc.b;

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
     * Uses postValue, so it may be called from a background thread; rapid calls can collapse and
     * observers see only the last error.
     */
    public static final void postError(DeleteAccountViewModel viewModel, int code, String text) {
        LoginErrorMessage errorMessage = new LoginErrorMessage(code, text);
        viewModel.errorMessage.postValue(errorMessage);
    }

    /**
     * SubmitDeleteAccount takes password before res, unlike this method's order; the work is
     * cancelled if this ViewModel is cleared.
     */
    public final void deleteAccount(String str, Resources res, String password) {
        b.I(
                ViewModelKt.getViewModelScope(this),
                null,
                new SubmitDeleteAccount(this, str, password, res, null),
                3);
    }
}
