/*
 * Forwards a list handed over through AddSearchItemListener unchanged to setSearchList on the
 * owning SearchFragment's search view model. A null list fails the Kotlin null check before
 * anything is passed on.
 */
package search;

import com.belrator.android.model.search.AddSearchItemListener;
import com.belrator.android.ui.search.SearchFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SearchListListener implements AddSearchItemListener {
    public final SearchFragment fragment;

    public SearchListListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void setSearchList(ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "list");
        int i = SearchFragment.DEFAULT_VALUE;
        SearchFragment searchFragment = this.fragment;
        searchFragment.getSearchViewModel().setSearchList(list);
    }
}
