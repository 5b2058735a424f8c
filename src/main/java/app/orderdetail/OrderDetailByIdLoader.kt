package app.orderdetail

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.OrderRequest
import com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel

/**
 * Asks by order id (kind 2) whether the order can be cancelled. On success the whole response body
 * is posted on errorEvent, whose observer asks the user to confirm.
 */
suspend fun OrderDetailByIdLoader(model: OrderDetailViewModel, orderId: Int) {
    val repository = model.repository
    val orderRequest = OrderRequest(orderId)
    val requestHelper = RequestHelper.loadRequest(StoreRequestLambda(repository, orderRequest, 2), model, true, false)
    // A failed load posts nothing, so observers get no update.
    if (requestHelper is DataHolder.Success) {
        model.errorEvent.postValue(requestHelper.body)
    }
}
