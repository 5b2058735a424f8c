/*
 * Runs a search in SearchFragment2 when a trend-search entry is tapped, using the entry's original
 * query. The query is written into the search input with the cursor at its end, then handed to
 * runSearch. These are the same steps the SearchFragment2 branch of the other item handlers takes.
 */
package search;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.model.search.TrendSearchedItemClickListener;
import com.belrator.android.network.entity.TrendSearchEntity;

import app.databinding.CategoryFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TrendSearchItemClickHandler implements TrendSearchedItemClickListener {
    public final SearchFragment2 fragment;

    public TrendSearchItemClickHandler(SearchFragment2 searchFragment2) {
        this.fragment = searchFragment2;
    }

    @Override
    public final void trendSearchedItemClicked(TrendSearchEntity trendSearchEntity) {
        Intrinsics.checkNotNullParameter(trendSearchEntity, "item");
        int i = SearchFragment2.ZERO;
        SearchFragment2 searchFragment2 = this.fragment;
        CategoryFragmentBinding categoryFragmentBinding = (CategoryFragmentBinding) searchFragment2.getBinding();
        BaseEditText baseEditText = categoryFragmentBinding.searchInput;
        baseEditText.setText(trendSearchEntity.getOriginalQuery());
        // Moves the cursor after the inserted query, for example to 7 for "jackets".
        baseEditText.setSelection(baseEditText.length());
        searchFragment2.runSearch(trendSearchEntity.getOriginalQuery());
    }
}
