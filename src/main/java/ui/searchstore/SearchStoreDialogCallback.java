/*
 * Only holds the SearchStoreFragment given at construction and has no behaviour of its own.
 */
package ui.searchstore;

import com.belrator.android.ui.searchstore.SearchStoreFragment;

public final class SearchStoreDialogCallback {
    public final SearchStoreFragment fragment;

    public SearchStoreDialogCallback(SearchStoreFragment searchStoreFragment) {
        this.fragment = searchStoreFragment;
    }
}
