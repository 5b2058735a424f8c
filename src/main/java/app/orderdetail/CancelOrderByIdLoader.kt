/*
 * Builds an OrderRequest from the order id alone and sends it through StoreRequestLambda with kind
 * 0. Only a Success result posts anything: its orderDetail goes to model.orderDetail, and any
 * other result is dropped.
 */
package app.orderdetail

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CancelOrderEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.OrderRequest
import com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel

suspend fun CancelOrderByIdLoader(model: OrderDetailViewModel, orderId: Int) {
    val repository = model.repository
    val orderRequest = OrderRequest(orderId)
    val requestHelper = RequestHelper.loadRequest(StoreRequestLambda(repository, orderRequest, 0), model, true, false)
    if (requestHelper is DataHolder.Success) {
        // The body is cast to CancelOrderEntity, so a body of any other type throws
        // ClassCastException.
        model.orderDetail.postValue((requestHelper.body as CancelOrderEntity).orderDetail)
    }
}
