/*
 * Holds state for the privacy-policy update screen: a repository handle, LiveData for the update
 * result and acceptance, and a FlaggedLiveData for the update action.
 */
package com.belrator.android.ui.policy;

import androidx.lifecycle.MutableLiveData;

import app.backpress.ApiServiceProvider;

import app.core2.FlaggedLiveData;

import com.belrator.android.base.BaseViewModel;

public final class UpdatePrivacyPolicyViewModel extends BaseViewModel {
    public final ApiServiceProvider repository;
    public final MutableLiveData updateResult;
    public final FlaggedLiveData updateAction;
    public final MutableLiveData accepted;

    public UpdatePrivacyPolicyViewModel(ApiServiceProvider repository) {
        super();
        this.repository = repository;
        this.updateResult = new MutableLiveData();
        this.updateAction = new FlaggedLiveData();
        // accepted starts as false, not null, so an observer reads a definite unaccepted state
        // before the user acts.
        this.accepted = new MutableLiveData(false);
    }
}
