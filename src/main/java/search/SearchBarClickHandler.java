/*
 * Handles clicks on two controls of a SearchFragment2 screen, the behaviour picked by mode. Mode 0
 * acts as back navigation through the hosting activity. Any other mode empties the search input.
 */
package search;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.databinding.CategoryFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchBarClickHandler implements View.OnClickListener {
    public final int mode;
    public final SearchFragment2 owner;

    public SearchBarClickHandler(SearchFragment2 searchFragment, int mode) {
        this.mode = mode;
        this.owner = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = SearchFragment2.ZERO;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ComponentActivity activity = this.owner.getActivity();
                // getActivity returns null once the fragment is detached, and the click is then
                // ignored.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                int i2 = SearchFragment2.ZERO;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                CategoryFragmentBinding categoryFragmentBinding = (CategoryFragmentBinding) this.owner.getBinding();
                // Only the text is cleared; no search call is made from here.
                categoryFragmentBinding.searchInput.setText("");
                return;
        }
    }
}
