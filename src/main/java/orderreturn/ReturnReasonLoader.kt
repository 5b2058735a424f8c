/*
 * Loads an order's return data by its numeric id. On success it sets the view model's
 * ReturnReasonAdapter from the returned reasons, or an empty list when they are null, then posts
 * the body to resultLiveData; any other result changes nothing here.
 */
package orderreturn

import app.orderreturn.ReturnReasonAdapter
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.OrderReturnSelectionEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.OrderRequest
import com.belrator.android.ui.profile.orderreturn.OrderReturnViewModel

suspend fun OrderReturnViewModel.loadReturnReasons(orderId: Int) {
    val request = OrderRequest(orderId = orderId)
    when (val result = RequestHelper.loadRequest({ repository.apiService.prepareReturnItems(request) }, this, true)) {
        is DataHolder.Success -> {
            adapter =
                ReturnReasonAdapter(result.body.returnReasons ?: arrayListOf<Any>(), this)
            resultLiveData.postValue(result.body)
        }
        else -> {}
    }
}
