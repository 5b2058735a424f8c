package orderreturn

import app.orderreturn.ReturnReasonAdapter
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.OrderRequest
import com.belrator.android.ui.profile.orderreturn.OrderReturnViewModel

suspend fun OrderReturnViewModel.loadOrderReturn(orderNumber: String, email: String) {
    // A guest's order goes by its number and e-mail, unlike the Int order id used when loading reasons.
    val request = OrderRequest(orderNumber = orderNumber, email = email)
    // Failures post nothing, so observers receive no update.
    when (val result = RequestHelper.loadRequest({ repository.apiService.prepareReturnItemsWithoutLogin(request) }, this, true)) {
        is DataHolder.Success -> {
            // As loadReturnReasons: the reasons' adapter is assigned before posting, so observers find it set.
            adapter = ReturnReasonAdapter(result.body.returnReasons ?: arrayListOf<Any>(), this)
            resultLiveData.postValue(result.body)
        }
        else -> {}
    }
}
