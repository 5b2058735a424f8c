/*
 * Submits a return for an order identified by its id: the arguments are packed into an
 * OrderReturnRequest, sent through RequestHelper.loadRequest with a ReturnRequestHelper, and the
 * outcome is posted to the view model's result or error live data.
 */
package app.fragment.hilt

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CreateOrderEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.order.ReturnItem
import com.belrator.android.network.request.OrderReturnRequest
import com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmViewModel

/**
 * Creates the return of a signed-in user's order by its id, with the chosen return method, refund
 * payment method and bank account.
 */
suspend fun OrderReturnConfirmViewModel.submitReturnByIdsAction(
    returnMethodId: Int,
    orderId: Int,
    returnItems: List<ReturnItem>,
    refundPaymentMethodId: Int,
    bankAccountId: Int,
) {
    // Only the id-based fields and returnMethodId are set; orderNumber and email keep the
    // request's defaults.
    val request = OrderReturnRequest(
        orderId = orderId,
        returnItems = returnItems,
        refundPaymentMethodId = refundPaymentMethodId,
        bankAccountId = bankAccountId,
        returnMethodId = returnMethodId,
    )

    when (val response = RequestHelper.loadRequest<CreateOrderEntity>(ReturnRequestHelper(repository, request, 0), this, true)) {
        is DataHolder.Success -> {
            resultLiveData.postValue(response.body.returnResult)
        }
        else -> {
            // Any response other than DataHolder.Success, whatever its kind, is reported only as
            // true on errorLiveData.
            errorLiveData.postValue(true)
        }
    }
}
