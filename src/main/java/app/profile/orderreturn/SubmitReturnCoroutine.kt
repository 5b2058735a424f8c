/*
 * Simulates a return for a guest order, identified by order number and email instead of a return
 * id, and posts a successful result to the same paymentLiveData that simulateReturnCoroutine uses,
 * so one observer handles both flows. Unlike that call, it does not pick an API version.
 */
package app.profile.orderreturn

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.order.ReturnItem
import com.belrator.android.network.request.OrderReturnRequest
import com.belrator.android.ui.profile.orderreturnpayment.OrderReturnPaymentViewModel

internal suspend fun submitReturnCoroutine(
    viewModel: OrderReturnPaymentViewModel,
    returnItems: List<ReturnItem>,
    orderNumber: String?,
    email: String?
) {
    val repository = viewModel.repository
    val request = OrderReturnRequest(orderNumber = orderNumber, email = email, returnItems = returnItems)

    val holder = RequestHelper.loadRequest({ repository.apiService.simulateOrderReturnWithoutLogin(request) }, viewModel, true)
    if (holder is DataHolder.Success) {
        viewModel.paymentLiveData.postValue(holder.body)
    }
}
