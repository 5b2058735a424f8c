package app.ordertrack

import app.quarovio.ApiRequestDispatcher
import com.belrator.android.model.order.OrderTrackErrorMessage
import com.belrator.android.model.order.OrderTrackFields
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.OrderDetailEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.OrderDetailsWithoutLoginRequest
import com.belrator.android.ui.profile.ordertrack.OrderTrackViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Looks an order up by its number and e-mail without login. The found order's detail goes to
 * trackingEvent; a lookup the service answers with a message goes to errorEvent as a wrong order
 * number.
 */
suspend fun OrderTrackViewModel.trackOrder(orderNumber: String, email: String) {
    val holder = RequestHelper.loadRequest<OrderDetailEntity>(
        ApiRequestDispatcher(4, repository, OrderDetailsWithoutLoginRequest(orderNumber, email)), this, true, false
    )
    when (holder) {
        is DataHolder.Success -> trackingEvent.postValue(holder.body.orderDetail)
        is DataHolder.ErrorWithMessage -> errorEvent.postValue(
            OrderTrackErrorMessage(OrderTrackFields.WRONG_ORDER_NUMBER.id, holder.popUp.body)
        )
        else -> {}
    }
}

/** trackOrder as the coroutine body OrderTrackClickListener launches. */
class OrderTrackCoroutine(
    private val viewModel: OrderTrackViewModel,
    private val orderNumber: String,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { viewModel.trackOrder(orderNumber, email) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
