package app.profile.refund

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.OrderRequest
import com.belrator.android.ui.profile.refundamount.RefundAmoundViewModel

/**
 * Cancels an order item via the repository; itemId is the bank account sent as bankAccountId and may be null. A
 * successful response posts its order detail.
 */
class CancelOrderLoader(
    private val viewModel: RefundAmoundViewModel,
    private val orderId: Int,
    private val itemId: Int?
) {

    suspend operator fun invoke() {
        val repository = viewModel.repository
        val request = OrderRequest(orderId = orderId, bankAccountId = itemId)

        val result = RequestHelper.loadRequest({ repository.apiService.cancelOrder(request) }, viewModel, true, false)
        // Any result other than Success is dropped without posting.
        when (result) {
            is DataHolder.Success -> viewModel.eventLiveData.postValue(result.body.orderDetail)
            else -> {}
        }
    }
}
