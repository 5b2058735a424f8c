/*
 * Acts as a RequestHelper for preparing an order return, and it never reads from a local database:
 * isFromDb answers false and dbQuery answers null. createNetworkRequest picks the API call by kind
 * and hands the Continuation straight to that suspend method. Its return value is whatever the
 * call returns, which may be the coroutine suspension marker.
 */
package orderreturn;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.OrderRequest;

import app.checkout.deliverypoint.ApiRequestRunner;

import kotlin.coroutines.Continuation;

public final class OrderReturnRequest2 extends RequestHelper {
    public final ApiRequestRunner service;
    // 0 prepares the return for a signed-in user, any other value without login.
    public final int kind;
    public final OrderRequest request;

    @Override
    public final Object isFromDb(Continuation continuation2) {
        // Both branches return FALSE, so kind has no effect here.
        switch (kind) {
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }

    @Override
    public final Object dbQuery(Continuation continuation2) {
        return null;
    }

    public OrderReturnRequest2(ApiRequestRunner runner, OrderRequest orderRequest, int requestKind) {
        super();
        this.kind = requestKind;
        this.service = runner;
        this.request = orderRequest;
    }

    @Override
    public final Object createNetworkRequest(Continuation continuation2) {
        int requestKind = this.kind;
        OrderRequest orderRequest = this.request;
        ApiRequestRunner runner = this.service;
        // For example, kind 0 calls prepareReturnItems, while 1, -1 or any other value falls to
        // prepareReturnItemsWithoutLogin.
        switch (requestKind) {
            case 0:
                return runner.apiService.prepareReturnItems(orderRequest, continuation2);
            default:
                return runner.apiService.prepareReturnItemsWithoutLogin(orderRequest, continuation2);
        }
    }
}
