/*
 * Supplies the RequestHelper base with the network call for address rules or for cities, chosen by
 * type, and offers no local data.
 */
package app.addaddress;

import app.solvavo.StoreApiRepository;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.CitiesRequest;

import kotlin.coroutines.Continuation;

public final class CountryDataRequestHelper extends RequestHelper {
    // 0 loads the address rules, any other value loads the cities
    public final int type;
    /**
     * Source of apiService2, which carries both calls.
     */
    public final StoreApiRepository repository;

    @Override  // com.belrator.android.network.helper.RequestHelper
    public Object createNetworkRequest(Continuation continuation) {
        switch(this.type) {
            case 0: {
                return this.repository.apiService2.getAddressRules(continuation);
            }
            default: {
                return this.repository.apiService2.getCities(new CitiesRequest(0), continuation);
            }
        }
    }

    @Override
    public Object dbQuery(Continuation continuation) {
        // There is no local query; this gives null for both types.
        return null;
    }

    @Override
    public Object isFromDb(Continuation continuation) {
        // Both types answer false, so type only matters in createNetworkRequest.
        switch(this.type) {
            case 0: {
                return Boolean.FALSE;
            }
            default: {
                return Boolean.FALSE;
            }
        }
    }

    /**
     * type is not checked: any value other than 0 selects the cities call.
     */
    public CountryDataRequestHelper(StoreApiRepository repository, int type) {
        super();
        this.type = type;
        this.repository = repository;
    }
}
