/*
 * Adapts CheckoutApiRepository calls on one OrderRequest to the RequestHelper contract, with type
 * picking the endpoint called in createNetworkRequest. Every type reports no database source:
 * dbQuery returns null and isFromDb returns false.
 */
package app.orderdetail;

import app.basket.actions.CheckoutApiRepository;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.OrderRequest;

import kotlin.coroutines.Continuation;

public final class OrderRequestHelper extends RequestHelper {
    public final int type;
    public final CheckoutApiRepository repository;
    public final OrderRequest request;

    public OrderRequestHelper(CheckoutApiRepository checkoutApiRepository, OrderRequest orderRequest, int i) {
        this.type = i;
        this.repository = checkoutApiRepository;
        this.request = orderRequest;
    }

    @Override
    public Object createNetworkRequest(Continuation continuation) {
        int i = this.type;
        CheckoutApiRepository checkoutApiRepository = this.repository;
        OrderRequest orderRequest = this.request;
        // 0 calls cancelOrder, 1 cancelOrderWithoutLogin, 2 checkCancelOrder and 3
        // checkCancelOrderWithoutLogin. Any other value falls to getOrderDetail, so type 4 or -1
        // fetches order details.
        switch (i) {
            case 0:
                return checkoutApiRepository.apiService.cancelOrder(orderRequest, continuation);
            case 1:
                return checkoutApiRepository.apiService.cancelOrderWithoutLogin(orderRequest, continuation);
            case 2:
                return checkoutApiRepository.apiService.checkCancelOrder(orderRequest, continuation);
            case 3:
                return checkoutApiRepository.apiService.checkCancelOrderWithoutLogin(orderRequest, continuation);
            default:
                return checkoutApiRepository.apiService.getOrderDetail(orderRequest, continuation);
        }
    }

    @Override
    public Object dbQuery(Continuation continuation) {
        // Returns null for every type, which matches isFromDb reporting false for all of them.
        return null;
    }

    @Override
    public Object isFromDb(Continuation continuation) {
        // Each branch returns false, so the type has no effect here.
        switch (this.type) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            default:
                return false;
        }
    }
}
