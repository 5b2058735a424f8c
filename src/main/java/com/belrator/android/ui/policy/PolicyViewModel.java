/*
 * Holds state for the policy screen: a repository handle and two FlaggedLiveData streams, one for
 * the policy text and one for whether it was accepted.
 */
package com.belrator.android.ui.policy;

import app.backpress.ApiServiceProvider;

import app.core2.FlaggedLiveData;

import com.belrator.android.base.BaseViewModel;

public final class PolicyViewModel extends BaseViewModel {
    public final ApiServiceProvider repository;
    public final FlaggedLiveData<String> policyText;
    public final FlaggedLiveData<Boolean> policyAccepted;

    public PolicyViewModel(ApiServiceProvider repository) {
        super();
        this.repository = repository;
        this.policyText = new FlaggedLiveData<>();
        this.policyAccepted = new FlaggedLiveData<>();
    }
}
