/*
 * Submits a return for an order identified by its number and e-mail: the arguments are packed into
 * an OrderReturnRequest, sent through RequestHelper.loadRequest with a ReturnRequestHelper, and
 * the outcome is posted to the view model's result or error live data.
 */
package app.fragment.hilt

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CreateOrderEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.order.ReturnItem
import com.belrator.android.network.request.OrderReturnRequest
import com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmViewModel

/**
 * Creates the return of a guest's order, found by its order number and e-mail, with the chosen
 * refund payment method and bank account.
 */
suspend fun OrderReturnConfirmViewModel.submitReturnByCodesAction(
    bankAccountId: Int,
    returnItems: List<ReturnItem>,
    orderNumber: String,
    email: String,
    refundPaymentMethodId: Int,
) {
    // Only the code-based identifiers are set; orderId and returnMethodId keep the request's
    // defaults.
    val request = OrderReturnRequest(
        returnItems = returnItems,
        orderNumber = orderNumber,
        email = email,
        refundPaymentMethodId = refundPaymentMethodId,
        bankAccountId = bankAccountId,
    )

    when (val response = RequestHelper.loadRequest<CreateOrderEntity>(ReturnRequestHelper(repository, request, 1), this, true)) {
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
