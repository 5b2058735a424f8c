package app.orderdetail

import app.basket.actions.CheckoutApiRepository
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.OrderRequest

/**
 * The order detail screen's cancel requests, picked by kind: 0 cancels by order id, 1 cancels by
 * order number and e-mail, 2 asks whether the order can be cancelled by order id, 3 asks the same
 * by order number and e-mail. Nothing is read from the local store.
 */
class StoreRequestLambda(
    private val repository: CheckoutApiRepository,
    private val request: OrderRequest,
    private val kind: Int
) : RequestHelper<BaseEntity>() {

    override suspend fun isFromDb() = false

    override suspend fun dbQuery(): BaseEntity? = null

    override suspend fun createNetworkRequest(): BaseEntity? = when (kind) {
        0 -> repository.apiService.cancelOrder(request)
        1 -> repository.apiService.cancelOrderWithoutLogin(request)
        2 -> repository.apiService.checkCancelOrder(request)
        else -> repository.apiService.checkCancelOrderWithoutLogin(request)
    }
}
