/*
 * Handles a tap on one value of a filter. It toggles that value between ENABLED and SELECTED,
 * collects the selected values and refreshes the list. It then rewrites the view model's
 * selectedFilters so that this filter appears at most once and carries only its selected values.
 * Last, it asks FilterFragment to apply the filters to the request. Status and selection count are
 * set directly on the FilterItem objects of the list given to the constructor.
 */
package app.filter2;

import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.network.model.product.Filter;
import com.belrator.android.network.model.product.FilterItem;
import com.belrator.android.ui.filter.FilterFragment;
import com.belrator.android.ui.filter.FilterViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class FilterSelectionHandler {
    public final Filter filter;
    public final List items;
    public final RecyclerView recyclerView;
    public final FilterFragment fragment;
    public final String filterId;

    public FilterSelectionHandler(Filter filter, List items, RecyclerView recyclerView, FilterFragment fragment, String filterId) {
        this.filter = filter;
        this.items = items;
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.filterId = filterId;
    }

    /**
     * Does nothing when filter is null. Only pos picks the row, so a pos outside the list changes
     * no item but still rebuilds the selection.
     */
    public final void selectItem(FilterItem item, int pos) {
        Filter filter = this.filter;
        if (filter != null) {
            ArrayList selectedItems = new ArrayList();
            List items = this.items;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (pos == i) {
                    // Status is compared ignoring case. An ENABLED item becomes SELECTED, and any
                    // other status, SELECTED included, is set back to ENABLED.
                    if (StringsKt.equals(((FilterItem) items.get(i)).getFilterItemStatus(), "ENABLED", true)) {
                        ((FilterItem) items.get(i)).setFilterItemStatus("SELECTED");
                        int max = 0;

                        // The new selection count is one above the highest count in the list, so
                        // later picks get larger counts. For example, counts 0, 2 and 1 give the
                        // tapped item 3.
                        int innerSize = items.size();
                        for (int j = 0; j < innerSize; j++) {
                            if (max < ((FilterItem) items.get(j)).getSelectionCount()) {
                                max = ((FilterItem) items.get(j)).getSelectionCount();
                            }
                        }

                        FilterItem filterItem = (FilterItem) items.get(i);
                        int selectionCount = max + 1;
                        filterItem.setSelectionCount(selectionCount);
                    } else {
                        ((FilterItem) items.get(i)).setFilterItemStatus("ENABLED");
                    }
                }
            }

            int selectedSize = items.size();
            for (int k = 0; k < selectedSize; k++) {
                if (StringsKt.equals(((FilterItem) items.get(k)).getFilterItemStatus(), "SELECTED", true)) {
                    selectedItems.add(items.get(k));
                }
            }

            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            boolean filtersShown = FilterFragment.filtersShown;
            FilterFragment fragment = this.fragment;
            FilterViewModel filterViewModel = fragment.getViewModel();
            // selectedFilters is rebuilt without any filter whose id equals filterId (ignoring
            // case), so this filter is never listed twice after the add below. A null list stays
            // null.
            Iterable iterable = fragment.getViewModel().selectedFilters;
            ArrayList list = null;
            ArrayList list2;

            if (iterable != null) {
                list2 = new ArrayList();
                Iterator iterator2 = iterable.iterator();

                while (iterator2.hasNext()) {
                    Object element = iterator2.next();
                    Filter filterElement = (Filter) element;
                    if (!StringsKt.equals(filterElement.getFilterId(), this.filterId, true)) {
                        list2.add(element);
                    }
                }
            } else {
                list2 = null;
            }

            ArrayList remainingFilters;

            if (list2 instanceof ArrayList) {
                remainingFilters = list2;
            } else {
                remainingFilters = list;
            }

            filterViewModel.selectedFilters = remainingFilters;
            // When nothing is selected, the filter stays removed. Otherwise its values are
            // replaced by the selected ones, it is marked as just selected and appended, unless
            // selectedFilters is null.
            if (selectedItems.size() > 0) {
                filter.setFilterItems(selectedItems);
                filter.setJustSelected(true);
                ArrayList selectedFilters = fragment.getViewModel().selectedFilters;
                if (selectedFilters != null) {
                    selectedFilters.add(filter);
                }
            }

            // Reached whenever filter is non-null, so deselecting the last value also reaches
            // applyFiltersToRequest.
            fragment.applyFiltersToRequest();
        }
    }
}
