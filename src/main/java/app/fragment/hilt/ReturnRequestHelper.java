/*
 * Supplies the network call that creates an order return to the RequestHelper base, passing the
 * Continuation straight through to the API service. The mode is fixed at construction and picks
 * the signed-in or guest endpoint. No local cache is used: dbQuery returns null and isFromDb
 * reports false for every mode, so results always come from the network.
 */
package app.fragment.hilt;

import app.backpress.ApiServiceProvider;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.OrderReturnRequest;

import kotlin.coroutines.Continuation;

public final class ReturnRequestHelper extends RequestHelper {

    public final ApiServiceProvider service;
    public final OrderReturnRequest request;
    public final int mode;

    public ReturnRequestHelper(ApiServiceProvider service, OrderReturnRequest request, int mode) {
        super();
        this.mode = mode;
        this.service = service;
        this.request = request;
    }

    // Mode 0 creates the return for a signed-in user, any other mode without login.
    @Override
    public final Object createNetworkRequest(Continuation continuation) {
        switch (mode) {
            case 0 -> {
                return service.apiService.createReturn(request, continuation);
            }
            default -> {
                return service.apiService.createReturnWithoutLogin(request, continuation);
            }
        }
    }

    @Override
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    @Override
    public final Object isFromDb(Continuation continuation) {
        // Both branches yield FALSE, so the mode has no effect on this answer.
        return switch (mode) {
            case 0 -> Boolean.FALSE;
            default -> Boolean.FALSE;
        };
    }
}
