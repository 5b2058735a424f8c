package app.fragment.hilt

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper.loadRequest
import com.belrator.android.network.request.OrderReturnRequest
import com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmViewModel

suspend fun OrderReturnConfirmViewModel.submitReturnByIdsAction(
    reasonId: Int,
    orderId: Int,
    orderProductId: List<Int>,
    quantity: Int,
    reasonDetailId: Int,
) {
    // Values that are not positive are left out so the request keeps its defaults.
    val request = when {
        // reasonId is checked first, so every field is sent even when the others are not positive.
        // For example, reasonId=2 with quantity=0 still sends quantity 0.
        reasonId > 0 -> OrderReturnRequest(
            orderId = orderId,
            orderProductId = orderProductId,
            quantity = quantity,
            reasonDetailId = reasonDetailId,
            reasonId = reasonId,
        )
        // With reasonId ≤ 0, quantity is passed as given here, even when it is zero or negative.
        reasonDetailId > 0 -> OrderReturnRequest(
            orderId = orderId,
            orderProductId = orderProductId,
            quantity = quantity,
            reasonDetailId = reasonDetailId,
        )
        quantity > 0 -> OrderReturnRequest(
            orderId = orderId,
            orderProductId = orderProductId,
            quantity = quantity,
        )
        else -> OrderReturnRequest(
            orderId = orderId,
            orderProductId = orderProductId,
        )
    }

    // Only Success posts a result. Any other DataHolder outcome is reduced to a single true flag,
    // so error details are not forwarded.
    when (val response = ReturnRequestHelper(repository, request, 0).loadRequest(this, true)) {
        is DataHolder.Success -> {
            resultLiveData.postValue(response.body.returnResult)
        }
        else -> {
            errorLiveData.postValue(true)
        }
    }
}
