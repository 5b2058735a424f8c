package orderreturn

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.OrderRequest
import com.belrator.android.ui.profile.orderreturn.OrderReturnViewModel

suspend fun OrderReturnViewModel.loadOrderReturn(orderId: String, reasonId: String) {
    // Both IDs are sent as strings here, unlike the Int order_id used when loading reasons.
    val request = OrderRequest(orderId = orderId, reason = reasonId)
    // Failures post nothing, so observers receive no update.
    when (val result = RequestHelper.loadRequest({ repository.getOrderReturn(request) }, this, true)) {
        is DataHolder.Success -> resultLiveData.postValue(result.body)
        else -> {}
    }
}
