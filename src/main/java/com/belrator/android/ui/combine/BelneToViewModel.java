/*
 * Extends FavoriteViewModel with outfit detail loading. loadCombine starts a coroutine in the view
 * model scope that runs loadCombineDetail with the given model and option ids. The favourites
 * repository is handed to the parent class. This class keeps the combine repository, the detail
 * holders and the add-item channel.
 */
package com.belrator.android.ui.combine;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.network.model.combine.BelneToEntity;
import com.belrator.android.network.model.combine.BelneToResult;
import com.belrator.android.ui.favorite.FavoriteViewModel;

import app.basket.actions.CheckoutApiRepository;
import app.combine.CombineDetailLoaderKt;
import app.core2.FlaggedLiveData;
import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BelneToViewModel extends FavoriteViewModel {

    public final CheckoutApiRepository combineRepository;

    /** The loaded outfit (its result), observed by the outfit screen. */
    public final MutableLiveData<BelneToResult> detailLiveData;

    /**
     * Plain field with no observers, so changes to it notify nothing.
     */
    public BelneToEntity detailEntity;

    /** The sizes of the outfit item to add, which BelneToObserver adds or offers a size sheet for. */
    public final FlaggedLiveData belneTo = new FlaggedLiveData();

    public BelneToViewModel(CheckoutApiRepository combineRepository,
                                  CheckoutApiRepository favoriteRepository) {
        super(favoriteRepository);
        this.combineRepository = combineRepository;

        detailLiveData = new MutableLiveData<>();
    }

    public final void loadCombine(int modelId, int optionId) {
        // The load runs in the view model scope, so it is cancelled when the view model is
        // cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, (Function2) (scope, continuation) -> CombineDetailLoaderKt.loadCombineDetail(this, modelId, optionId, (Continuation) continuation), 3);
    }
}
