/*
 * Asks the server to simulate a logged-in order return for the given return id, items and return
 * method, and posts the result to paymentLiveData. The API version in the call path is chosen from
 * the configured country id. Failed requests post nothing, so observers keep whatever value they
 * last received.
 */
package app.profile.orderreturn

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.order.ReturnItem
import com.belrator.android.network.request.OrderReturnRequest
import com.belrator.android.ui.profile.orderreturnpayment.OrderReturnPaymentViewModel
import config.ConfigHelper

internal suspend fun simulateReturnCoroutine(
    viewModel: OrderReturnPaymentViewModel,
    returnId: Int,
    returnItems: List<ReturnItem>,
    returnMethodId: Int
) {
    val repository = viewModel.repository
    val request = OrderReturnRequest(returnId, returnItems, returnMethodId = returnMethodId)
    val context = viewModel.appContext
    // Stores "8" and "50" use API version v3
    val version = if (ConfigHelper.getCountryId(context) != "8" && ConfigHelper.getCountryId(context) != "50") "v4" else "v3"

    val holder = RequestHelper.loadRequest({ repository.apiService.simulateOrderReturn(version, request) }, viewModel, true)
    if (holder is DataHolder.Success) {
        viewModel.paymentLiveData.postValue(holder.body)
    }
}
