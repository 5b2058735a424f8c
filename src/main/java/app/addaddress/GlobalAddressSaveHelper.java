/*
 * Sends one AddressRequest through apiService2 for the RequestHelper base, with type picking the
 * insert or the update call, and offers no local data.
 */
package app.addaddress;

import app.solvavo.StoreApiRepository;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.AddressRequest;

import kotlin.coroutines.Continuation;

public final class GlobalAddressSaveHelper extends RequestHelper {
    // 0 inserts the address, any other value updates it
    public final int type;
    public final StoreApiRepository repository;
    /**
     * The same request object goes to either call, and this class never changes it.
     */
    public final AddressRequest request;

    @Override  // com.belrator.android.network.helper.RequestHelper
    public Object createNetworkRequest(Continuation continuation) {
        switch(this.type) {
            case 0: {
                return this.repository.apiService2.insertGlobalAddress(this.request, continuation);
            }
            default: {
                return this.repository.apiService2.updateGlobalAddress(this.request, continuation);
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
        // Answers false whatever the type, so type only affects createNetworkRequest.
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
     * type is not checked: any value other than 0 selects the update call.
     */
    public GlobalAddressSaveHelper(StoreApiRepository repository, AddressRequest request, int type) {
        super();
        this.type = type;
        this.repository = repository;
        this.request = request;
    }
}
