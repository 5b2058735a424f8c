/*
 * Passes both repositories to BaseShoppingViewModel and also keeps its own references to them. It
 * adds four LiveData holders: two typed as lists of Object, for items and cart items, and two
 * typed as lists of BaseComboBoxItem.
 */
package com.belrator.android.ui.home.solvavo;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.ui.callback.BaseComboBoxItem;

import com.belrator.android.base.BaseShoppingViewModel;

import app.solvavo.StoreApiRepository;

public final class ComeAndGetItNowViewModel extends BaseShoppingViewModel {
    public final StoreApiRepository repository;
    public final StoreApiRepository secondaryRepository;
    public final MutableLiveData<List<Object>> itemsResult;
    public final MutableLiveData<List<BaseComboBoxItem>> errorState;
    public final MutableLiveData<List<BaseComboBoxItem>> loadingState2;
    public final MutableLiveData<List<Object>> cartItems = new MutableLiveData<>();

    public ComeAndGetItNowViewModel(StoreApiRepository storeApiRepository, StoreApiRepository storeApiRepository2) {
        // The same two repositories go to the base class first, because a super call must come
        // before any field assignment.
        super(storeApiRepository, storeApiRepository2);
        this.repository = storeApiRepository;
        this.secondaryRepository = storeApiRepository2;
        this.itemsResult = new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
        this.loadingState2 = new MutableLiveData<>();
    }
}
