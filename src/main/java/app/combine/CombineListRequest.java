/*
 * Loads one page of a combine's list from the network for the shared RequestHelper flow.
 * createNetworkRequest passes the combine id, page and page size to the API service with the
 * caller's Continuation. dbQuery returns null and isFromDb returns false, so no result is ever
 * read from a local store.
 */
package app.combine;

import app.basket.actions.CheckoutApiRepository;
import com.belrator.android.network.helper.RequestHelper;
import kotlin.coroutines.Continuation;

public final class CombineListRequest extends RequestHelper {
    public final CheckoutApiRepository serviceHolder;
    public final String combineId;
    public final int page;
    public final int pageSize;

    public CombineListRequest(CheckoutApiRepository serviceHolder, String combineId, int page, int pageSize) {
        this.serviceHolder = serviceHolder;
        this.combineId = combineId;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object createNetworkRequest(Continuation continuation) {
        // The Continuation is passed straight through, so the service call suspends and resumes
        // the caller's coroutine.
        return this.serviceHolder.apiService.getCombineList(this.combineId, this.page, this.pageSize, continuation);
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object isFromDb(Continuation continuation) {
        // A constant false means this request never takes a database path, whatever the inputs
        // are.
        return Boolean.FALSE;
    }
}
