/*
 * Loads one order's detail and publishes it through the order detail view model. The class is
 * itself the coroutine body: invoke starts load on the continuation it is given, and load sends
 * the request through RequestHelper. Only a successful result is posted; every other result ends
 * the coroutine without touching the LiveData.
 */
package app.orderdetail

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.OrderDetailEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.OrderRequest
import com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class OrderDetailLoader(
    private val viewModel: OrderDetailViewModel,
    private val orderId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The coroutine body that the screen launches in the view model's scope. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { load() }
        // Runs load on the caller's thread with no dispatcher, returning its result or
        // COROUTINE_SUSPENDED if it suspends.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun load() {
        val request = OrderRequest(orderId)
        when (val result = RequestHelper.loadRequest({ viewModel.repository.apiService.getOrderDetail(request) }, viewModel, true)) {
            is DataHolder.Success -> {
                // postValue delivers the value on the main thread, so it works whatever thread the
                // request resumes on.
                viewModel.orderDetail.postValue((result.body as OrderDetailEntity).orderDetail)
            }
            else -> {
            }
        }
    }
}
