/*
 * Click callback for the filter rows of FilterSubFragment that toggles the clicked index in the
 * held list through FilterSubFragment.toggleItem. Mode 0 only toggles. Any other mode also empties
 * the minimum and maximum price fields and resets the search views, which clears any typed price
 * range.
 */
package app.filter2;

import app.callbacks.FilterSelection;
import app.databinding.FilterBinding;

import com.belrator.android.network.model.product.FilterItem;
import com.belrator.android.ui.filter.FilterSubFragment;

import java.util.ArrayList;

public final class FilterClickListener implements FilterSelection {
    public final ArrayList items;
    public final FilterSubFragment fragment;
    public final int mode;

    public FilterClickListener(int type, FilterSubFragment fragment, ArrayList items) {
        this.mode = type;
        this.items = items;
        this.fragment = fragment;
    }

    public final void onItemClick(FilterItem filterItem, int index) {
        switch (mode) {
            case 0:
                if (items != null) {
                    FilterSubFragment.toggleItem(index, this.fragment, this.items);
                }
                break;
            default:
                FilterSubFragment fragment = this.fragment;
                ArrayList items = this.items;
                // A null list skips the toggle, but the price fields and search views below are
                // still cleared.
                if (items != null) {
                    FilterSubFragment.toggleItem(index, fragment, items);
                }
                // The minimum field is reached through requireBinding and the maximum field
                // through getBinding cast to FilterBinding; both are set to empty text.
                FilterSubFragment.requireBinding(fragment).minValueEditText.setText("");
                ((FilterBinding) fragment.getBinding()).maxValueEditText.setText("");
                fragment.resetSearchViews();
                break;
        }
    }
}
