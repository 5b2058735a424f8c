/*
 * Routes a tap on a popular-search entry to one of two search screens, chosen by the mode given at
 * construction. Mode 0 treats the target as a SearchFragment and finds its input by id. Any other
 * mode treats it as a SearchFragment2 and uses its data binding. In both cases the entry's
 * combined text is put in the search field and then passed to that fragment's search method, so
 * the field and the query match.
 */
package search;

import android.widget.TextView;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.model.search.FrequentSearchedItemClickListener;
import com.belrator.android.network.entity.PopularSearchEntity;
import com.belrator.android.ui.search.SearchFragment;

import app.databinding.CategoryFragmentBinding;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class FrequentSearchItemClickHandler implements FrequentSearchedItemClickListener {
    /**
     * Picks the branch on each click: 0 for SearchFragment, any other value for SearchFragment2.
     * It must match the runtime type of target, or the cast throws ClassCastException.
     */
    public final int mode;
    public final BaseFragment target;

    public FrequentSearchItemClickHandler(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final void frequentSearchedItemClicked(PopularSearchEntity item) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "item");
                SearchFragment searchFragment = (SearchFragment) this.target;
                // requireView throws IllegalStateException if the fragment has no view at click
                // time. If etSearch is not found, only the text update is skipped and the search
                // still runs.
                TextView baseEditText = (BaseEditTextRegular) searchFragment.requireView().findViewById(R.id.etSearch);
                if (baseEditText != null) {
                    baseEditText.setText(item.getCombineText());
                }
                searchFragment.searchQuery(item.getCombineText());
                return;
            default:
                Intrinsics.checkNotNullParameter(item, "item");
                SearchFragment2 searchFragment2 = (SearchFragment2) this.target;
                int i4 = SearchFragment2.ZERO;
                // SearchFragment2 exposes its input through the binding, so searchInput is used
                // directly without a null check.
                CategoryFragmentBinding categoryFragmentBinding = (CategoryFragmentBinding) searchFragment2.getBinding();
                BaseEditText baseEditText2 = categoryFragmentBinding.searchInput;
                baseEditText2.setText(item.getCombineText());
                // Puts the cursor after the inserted text; for a five-character text the selection
                // is set to 5.
                baseEditText2.setSelection(baseEditText2.length());
                searchFragment2.runSearch(item.getCombineText());
                return;
        }
    }
}
