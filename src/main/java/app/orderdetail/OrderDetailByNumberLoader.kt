package app.orderdetail

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.OrderRequest
import com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel

/**
 * Asks by order number and e-mail (kind 3, with a null id) whether the order can be cancelled. A
 * success posts the whole body on errorEvent.
 */
suspend fun OrderDetailByNumberLoader(model: OrderDetailViewModel, orderNumber: String?, orderEmail: String?) {
    val repository = model.repository
    val orderRequest = OrderRequest(null, orderNumber, orderEmail, null)
    val requestHelper = RequestHelper.loadRequest(StoreRequestLambda(repository, orderRequest, 3), model, true, false)
    if (requestHelper is DataHolder.Success) {
        model.errorEvent.postValue(requestHelper.body)
    }
}
