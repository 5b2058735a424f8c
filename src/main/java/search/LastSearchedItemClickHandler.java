/*
 * Handles a tap on a recently searched entry in the same way as the popular-search handler. The
 * mode picks SearchFragment (mode 0) or SearchFragment2 (any other value) as the target's type.
 * The entry's text is written into that fragment's search input, then passed to its search method.
 */
package search;

import android.widget.TextView;

import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.model.search.LastSearchedItem;
import com.belrator.android.model.search.SearchedItemClickListener;
import com.belrator.android.ui.search.SearchFragment;

import app.databinding.CategoryFragmentBinding;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class LastSearchedItemClickHandler implements SearchedItemClickListener {
    /**
     * Must agree with the runtime type of target; a mismatch makes the cast in the click method
     * throw ClassCastException.
     */
    public final int mode;
    public final BaseFragment target;

    public LastSearchedItemClickHandler(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final void searchedItemClicked(final LastSearchedItem last) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(last, "item");
                SearchFragment searchFragment = (SearchFragment) this.target;
                // requireView throws if the fragment's view is gone. If etSearch is not found, the
                // field is left unchanged but searchQuery is still called.
                TextView baseEditText = (BaseEditTextRegular) searchFragment.requireView().findViewById(R.id.etSearch);
                if (baseEditText != null) {
                    baseEditText.setText(last.getText());
                }
                // Searches for the stored text itself, not for whatever the field held before.
                searchFragment.searchQuery(last.getText());
                return;
            default:
                Intrinsics.checkNotNullParameter(last, "item");
                SearchFragment2 searchFragment2 = (SearchFragment2) this.target;
                int i4 = SearchFragment2.ZERO;
                CategoryFragmentBinding categoryFragmentBinding = (CategoryFragmentBinding) searchFragment2.getBinding();
                BaseEditText baseEditText2 = categoryFragmentBinding.searchInput;
                baseEditText2.setText(last.getText());
                // Cursor goes to the end of the new text, for example position 4 for "shoe".
                baseEditText2.setSelection(baseEditText2.length());
                searchFragment2.runSearch(last.getText());
                return;
        }
    }
}
