package com.belrator.android.ui.profile.refundamount;

import androidx.lifecycle.MutableLiveData;

import app.backpress.ApiServiceProvider;

import app.core2.FlaggedLiveData;

import com.belrator.android.base.BaseViewModel;

public final class RefundAmoundViewModel extends BaseViewModel {
    public final ApiServiceProvider repository;
    public final MutableLiveData amountLiveData;
    public final MutableLiveData ibanLiveData;
    public final MutableLiveData nameLiveData;
    public final MutableLiveData agreementLiveData;
    public final FlaggedLiveData eventLiveData;
    public final MutableLiveData text;
    /** Whether the refund summary's price is highlighted (bound by the layout). */
    public final MutableLiveData showValidMessage;
    /** True once a saved bank account is chosen for the refund. */
    public final MutableLiveData accountSelected;
    /** True while the wallet, not a bank account, is chosen for the refund. */
    public final MutableLiveData alternativeRefundSelected;

    public RefundAmoundViewModel(ApiServiceProvider backPressApiRepository) {
        super();
        this.repository = backPressApiRepository;
        this.amountLiveData = new MutableLiveData();
        this.ibanLiveData = new MutableLiveData();
        this.nameLiveData = new MutableLiveData();
        Boolean agreed = false;
        // agreementLiveData reads false, not null, before anything is set.
        this.agreementLiveData = new MutableLiveData(agreed);
        this.eventLiveData = new FlaggedLiveData();
        // Seeded with a non-null empty text. amountLiveData, ibanLiveData and nameLiveData start
        // without a value.
        this.text = new MutableLiveData("");
        this.showValidMessage = new MutableLiveData();
        this.accountSelected = new MutableLiveData();
        this.alternativeRefundSelected = new MutableLiveData();
    }
}
