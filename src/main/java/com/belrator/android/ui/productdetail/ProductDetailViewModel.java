/*
 * Backs the product detail screen. Each public method starts one coroutine in viewModelScope that
 * hands this model and the given ids to a loader object. The public LiveData fields are the state
 * those loaders and the screen share. No Job is kept, so repeated calls run side by side and are
 * not cancelled one by another. All of them are cancelled only when the model is cleared.
 */
package com.belrator.android.ui.productdetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.basket.actions.CheckoutApiRepository;

import app.productdetail.AddToCartLoader;
import app.productdetail.FavoriteToggleLoader;
import app.productdetail.ProductDetailLoader;
import app.productdetail.ProductDetailLoader2;

import com.belrator.android.base.BaseViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
     * Runs FavoriteToggleLoader for the given product id. Like the other launches, it stops when
     * viewModelScope is cancelled.
     */
    public final void loadProduct(int productId) {
        // EmptyCoroutineContext adds nothing, so the coroutine runs on the scope's own dispatcher.
        // CoroutineStart.DEFAULT schedules it at once.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> new FavoriteToggleLoader(this, productId).load(continuation));
    }

    /** Loads the product page of this model and colour option (product, then its sizes). */
    public final void loadProductDetail(int modelId, int optionId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ProductDetailLoader2.INSTANCE.load(this, modelId, optionId, continuation));
    }

    /** Loads the product page opened from a link, by a direct product-detail request. */
    public final void loadProductDeep(int modelId, int optionId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ProductDetailLoader(this, modelId, optionId).load(continuation));
    }

    /** Puts one of the chosen size (productId) of this option in the basket; the answer goes to productStock. */
    public final void loadStock(int modelId, int optionId, int productId) {
        // The quantity is fixed at 1, so each call adds one unit of the chosen size.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new AddToCartLoader(this, modelId, optionId, productId, 1).load(continuation));
    }
}
