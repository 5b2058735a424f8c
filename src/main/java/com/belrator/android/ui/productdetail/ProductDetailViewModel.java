package com.belrator.android.ui.productdetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.basket.actions.CheckoutApiRepository;

import app.productdetail.FavoriteToggleLoader;

import com.belrator.android.base.BaseViewModel;

import yc.b;

/**
 * One LiveData per part of the product page; all start unset, so observers see nothing before a
 * value arrives.
 */
public final class ProductDetailViewModel extends BaseViewModel {
    public final CheckoutApiRepository repository;
    public final MutableLiveData product = new MutableLiveData();
    public final MutableLiveData productImages = new MutableLiveData();
    public final MutableLiveData productSizes = new MutableLiveData();
    public final MutableLiveData productColors = new MutableLiveData();
    public final MutableLiveData productStock = new MutableLiveData();
    public final MutableLiveData productPrice = new MutableLiveData();
    public final MutableLiveData productDescription = new MutableLiveData();
    public final MutableLiveData productReviews = new MutableLiveData();

    public ProductDetailViewModel(CheckoutApiRepository repository, CheckoutApiRepository unused) {
        super();
        this.repository = repository;
        new MutableLiveData();
    }

    /**
     * The work is tied to viewModelScope and is cancelled when this ViewModel is cleared; each
     * call builds a new FavoriteToggleLoader for productId.
     */
    public final void loadProduct(int productId) {
        b.I(
                ViewModelKt.getViewModelScope(this),
                null,
                new FavoriteToggleLoader(this, productId, null),
                3);
    }
}
