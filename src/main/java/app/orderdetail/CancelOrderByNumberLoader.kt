/*
 * Sends an OrderRequest that carries only the order number and e-mail through StoreRequestLambda
 * with kind 1. A Success result posts the CancelOrderEntity's orderDetail on model.orderDetail,
 * and other results post nothing.
 */
package app.orderdetail

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CancelOrderEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.OrderRequest
import com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel

suspend fun CancelOrderByNumberLoader(model: OrderDetailViewModel, orderNumber: String?, orderEmail: String?) {
    val repository = model.repository
    // The id and the last field are null, so the order is named only by number and e-mail, and
    // either of those may itself be null.
    val orderRequest = OrderRequest(null, orderNumber, orderEmail, null)
    val requestHelper = RequestHelper.loadRequest(StoreRequestLambda(repository, orderRequest, 1), model, true, false)
    if (requestHelper is DataHolder.Success) {
        model.orderDetail.postValue((requestHelper.body as CancelOrderEntity).orderDetail)
    }
}
