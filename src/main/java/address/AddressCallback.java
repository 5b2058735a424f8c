package address;

import com.belrator.android.network.model.address.County;

/** Receives the county picked in a county list (CountyClickHandler). */
public interface AddressCallback {
    void onCountySelected(County county);
}
