package app.callbacks;

import com.belrator.android.network.model.address.Address;

/**
 * Callback interface for address and quantity selection events.
 */
public interface AddressSelectionCallback {
    /**
     * Called when an address is selected.
     *
     * @param address The selected address object
     */
    void onAddressSelected(Address address);

    /**
     * Called when a quantity is selected.
     *
     * @param count The selected quantity/count
     */
    void onCountSelected(Integer count);
}
