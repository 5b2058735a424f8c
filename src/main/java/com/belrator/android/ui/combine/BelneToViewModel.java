package com.belrator.android.ui.combine;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.network.model.combine.BelneToEntity;
import com.belrator.android.network.model.combine.BelneToResult;
import com.belrator.android.ui.favorite.FavoriteViewModel;

import app.basket.actions.CheckoutApiRepository;

/**
 * Two repositories: favoriteRepository goes to FavoriteViewModel, and combineRepository is kept
 * here.
 */
public final class BelneToViewModel extends FavoriteViewModel {

    public final CheckoutApiRepository combineRepository;

    /** The loaded outfit (its result), observed by the outfit screen. */
    public final MutableLiveData<BelneToResult> detailLiveData;

    /**
     * Null until a detail entity is assigned.
     */
    public BelneToEntity detailEntity;

    public BelneToViewModel(CheckoutApiRepository combineRepository,
                                  CheckoutApiRepository favoriteRepository) {
        super(favoriteRepository);
        this.combineRepository = combineRepository;

        detailLiveData = new MutableLiveData<>();
    }

}
