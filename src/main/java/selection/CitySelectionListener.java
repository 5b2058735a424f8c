package selection;

import com.belrator.android.network.model.address.City;

/** Receives the city picked in a city list (CitySelectionHandler). */
public interface CitySelectionListener {
    void onCitySelected(City city);
}
