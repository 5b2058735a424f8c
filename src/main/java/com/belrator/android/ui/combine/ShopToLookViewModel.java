package com.belrator.android.ui.combine;

import com.belrator.android.ui.favorite.FavoriteViewModel;

import app.basket.actions.CheckoutApiRepository;

import app.core2.FlaggedLiveData;

/**
 * favoriteRepository goes to FavoriteViewModel. shopRepository and pendingEvents are owned here.
 */
public final class ShopToLookViewModel extends FavoriteViewModel {

    public final CheckoutApiRepository shopRepository;

    public final FlaggedLiveData pendingEvents;

    public ShopToLookViewModel(CheckoutApiRepository shopRepository,
                               CheckoutApiRepository favoriteRepository) {
        super(favoriteRepository);
        this.shopRepository = shopRepository;

        pendingEvents = new FlaggedLiveData();
    }

}
