package app.fragment.hilt

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper.loadRequest
import com.belrator.android.network.request.OrderReturnRequest
import com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmViewModel

suspend fun OrderReturnConfirmViewModel.submitReturnByCodesAction(
    reasonDetailId: Int,
    orderProductId: List<Int>,
    productCode: String,
    colorCode: String,
    quantity: Int,
) {
    // Values that are not positive are left out so the request keeps its defaults.
    val request = if (reasonDetailId > 0) {
        // reasonDetailId wins over quantity. For example, reasonDetailId=3 with quantity=0 still
        // sends quantity 0.
        OrderReturnRequest(
            orderProductId = orderProductId,
            sizeCode = productCode,
            colorCode = colorCode,
            quantity = quantity,
            reasonDetailId = reasonDetailId,
        )
    } else if (quantity > 0) {
        OrderReturnRequest(
            orderProductId = orderProductId,
            sizeCode = productCode,
            colorCode = colorCode,
            quantity = quantity,
        )
    } else {
        OrderReturnRequest(
            orderProductId = orderProductId,
            sizeCode = productCode,
            colorCode = colorCode,
        )
    }

    // Only Success posts a result. Every other DataHolder outcome posts just true to
    // errorLiveData, and the response detail is dropped.
    when (val response = ReturnRequestHelper(repository, request, 1).loadRequest(this, true)) {
        is DataHolder.Success -> {
            resultLiveData.postValue(response.body.returnResult)
        }
        else -> {
            errorLiveData.postValue(true)
        }
    }
}
