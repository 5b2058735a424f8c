/*
 * Drives a favourites screen by launching work in the view model scope and exposing the results
 * through LiveData fields. Each public method returns at once. The launched coroutine receives
 * this view model, so it can reach the fields, and the work is cancelled when the view model is
 * cleared. Paging state is held in pageSize, fixed at 20, and currentPage, which starts at 1.
 */
package com.belrator.android.ui.favorite;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

import app.core2.FlaggedLiveData;

import coroutines.CoroutineLauncher;

import app.share.CartCountCoroutineKt;
import app.share.FavoriteCountCoroutineKt;
import app.share.FavoriteListLoaderKt;
import app.share.ProductDetailCoroutine2Kt;
import kotlin.jvm.functions.Function2;

public class FavoriteViewModel extends BaseViewModel {
    public final CheckoutApiRepository repository;
    public final MutableLiveData favorites = new MutableLiveData<>();
    public final MutableLiveData loadingState = new MutableLiveData<>();
    public final MutableLiveData errorState = new MutableLiveData<>();
    public final MutableLiveData emptyState = new MutableLiveData<>();
    public final MutableLiveData refreshState = new MutableLiveData<>();
    public final MutableLiveData cartResult = new MutableLiveData<>();
    public final MutableLiveData removeResult = new MutableLiveData<>();
    public final FlaggedLiveData pageEvent = new FlaggedLiveData();
    public final MutableLiveData selectedSize = new MutableLiveData<>();
    public final FlaggedLiveData addEvent = new FlaggedLiveData();
    public final FlaggedLiveData removeEvent = new FlaggedLiveData();
    public final int pageSize = 20;
    /**
     * Public and mutable; numbering starts at 1, not 0.
     */
    public int currentPage = 1;

    public FavoriteViewModel(CheckoutApiRepository checkoutApiRepository) {
        this.repository = checkoutApiRepository;
        new MutableLiveData<>();
    }

    /**
     * Returns at once; the request for favoriteId runs inside FavoriteCountCoroutine.
     */
    public final void loadPage(int favoriteId) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (Function2) (scope, continuation) -> FavoriteCountCoroutineKt.updateFavoriteCount(this, favoriteId, (kotlin.coroutines.Continuation) continuation), 3);
    }

    /**
     * Launches the cart update with the three ints; the argument after them is always 1.
     */
    public final void addToCart(int i, int i2, int i3) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (Function2) (scope, continuation) -> CartCountCoroutineKt.updateCartCount(this, i, i2, i3, 1, (kotlin.coroutines.Continuation) continuation), 3);
    }

    /**
     * Launches ProductDetailCoroutine2Kt.loadProductDetail with both ints and returns before it
     * finishes, so any outcome arrives later through the coroutine.
     */
    public final void removeFavorite(int i, int i2) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (Function2) (scope, continuation) -> ProductDetailCoroutine2Kt.loadProductDetail(this, i, i2, (kotlin.coroutines.Continuation) continuation), 3);
    }

    /** Loads the customer's favourites list; the products go to favorites. */
    public final void getFavoriteList() {
        // Passes only the view model and the continuation, so any input the loader uses must come
        // from this instance's fields.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null,
                (Function2) (scope, continuation) -> FavoriteListLoaderKt.loadFavoriteList(this, (kotlin.coroutines.Continuation) continuation), 3);
    }
}
