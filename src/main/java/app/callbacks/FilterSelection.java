package app.callbacks;

import com.belrator.android.network.model.product.FilterItem;

/** A tap on one value of a filter. */
public interface FilterSelection {
    void onItemClick(FilterItem filterItem, int index);
}
