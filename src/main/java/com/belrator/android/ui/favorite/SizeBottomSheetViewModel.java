/*
 * Backs a size picker sheet. It has seven LiveData fields for sizes, size options, stock, cart
 * result, errors, closing and the current choice, and one launcher, addToBasket. The launcher
 * hands this view model and the three ids to AddToCartRequestCoroutine inside the view model
 * scope, so the request stops if the view model is cleared.
 */
package com.belrator.android.ui.favorite;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

import coroutines.CoroutineLauncher;

import app.share.AddToCartRequestCoroutine;

public final class SizeBottomSheetViewModel extends BaseViewModel {
    public final MutableLiveData selectedSize;
    public final MutableLiveData stockState;
    public final MutableLiveData cartResult;
    public final MutableLiveData errorState;
    public final MutableLiveData closeEvent;
    public final MutableLiveData sizes;
    public final MutableLiveData sizeOptions;
    public final CheckoutApiRepository repository;

    /**
     * Only the first repository is stored; the second argument is not kept.
     */
    public SizeBottomSheetViewModel(CheckoutApiRepository checkoutApiRepository, CheckoutApiRepository checkoutApiRepository2) {
        this.repository = checkoutApiRepository;
        new MutableLiveData<>();
        this.sizes = new MutableLiveData<>();
        this.sizeOptions = new MutableLiveData<>();
        this.stockState = new MutableLiveData<>();
        this.cartResult = new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
        this.closeEvent = new MutableLiveData<>();
        this.selectedSize = new MutableLiveData<>();
    }

    public final void addToBasket(int i, int i2, int i3) {
        // The constant 1 is passed after the three ids on every call, and the method returns
        // before the request completes.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new AddToCartRequestCoroutine(this, i, i2, i3, 1), 3);
    }
}
