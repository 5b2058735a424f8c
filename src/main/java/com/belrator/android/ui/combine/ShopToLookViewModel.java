/*
 * Extends FavoriteViewModel with look detail loading. loadCombine starts a coroutine in the view
 * model scope that runs loadCombineDetail for the given model and option ids. Of the two
 * repositories it receives, one is kept as shopRepository and the other goes to the parent. It
 * holds two separate event channels.
 */
package com.belrator.android.ui.combine;

import com.belrator.android.ui.favorite.FavoriteViewModel;

import app.basket.actions.CheckoutApiRepository;

import app.core2.FlaggedLiveData;
import app.combine.CombineDetailLoaderKt;
import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ShopToLookViewModel extends FavoriteViewModel {

    public final CheckoutApiRepository shopRepository;

    public final FlaggedLiveData pendingEvents;

    /** The detail model of the look item to add, which ShopToLookObserver adds or offers sizes for. */
    public final FlaggedLiveData belneTo = new FlaggedLiveData();

    public ShopToLookViewModel(CheckoutApiRepository shopRepository,
                               CheckoutApiRepository favoriteRepository) {
        super(favoriteRepository);
        this.shopRepository = shopRepository;

        pendingEvents = new FlaggedLiveData();
    }

    public final void loadCombine(int modelId, int optionId) {
        // The load runs in the view model scope, so it is cancelled when the view model is
        // cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (Function2) (scope, continuation) -> CombineDetailLoaderKt.loadCombineDetail(this, modelId, optionId, (Continuation) continuation), 3);
    }
}
