/*
 * When the share button on a BelneToFragment is clicked, the combine's sharing link is posted to
 * the view model's shared-url LiveData, and that LiveData's observers act on it.
 */
package app.combine;

import com.belrator.android.network.model.combine.BelneToEntity;
import com.belrator.android.network.model.combine.BelneToResult;
import com.belrator.android.network.model.product.IShareCombineButtonClick;
import com.belrator.android.ui.combine.BelneToFragment;
import com.belrator.android.ui.combine.BelneToViewModel;

public final class CombineShareListener implements IShareCombineButtonClick {

    public final BelneToFragment fragment;

    public CombineShareListener(BelneToFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShareCombineButtonClicked() {
        BelneToViewModel viewModel = fragment.getCombineViewModel();
        BelneToEntity entity = viewModel.detailEntity;
        // Nothing is posted until detail data has loaded, or if the result or its link is missing.
        if (entity == null) return;

        BelneToResult result = entity.getResult();
        String url = result != null ? result.getCombineSharingURL() : null;
        if (url == null) return;

        // postValue may be called from any thread. If several values are posted before the main
        // thread runs, observers receive only the last one.
        viewModel.getSharedUrl().postValue(url);
    }
}
