package app.callbacks;

import com.belrator.android.network.model.store.Store;

/**
 * Callback interface for handling store click events.
 */
public interface StoreClickCallback {
    /**
     * Called when a store is clicked/selected.
     *
     * @param store    The store model object that was clicked
     * @param position The position of the clicked item
     */
    void clickStore(Store store, int position);
}
