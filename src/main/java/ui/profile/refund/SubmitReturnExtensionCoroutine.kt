/*
 * Sends a return extension request and, only on a Success holder, posts its body to eventLiveData;
 * other results post nothing. A class wraps that call so it can be started as a coroutine body.
 */
package ui.profile.refund

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.ReturnExtensionRequest
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun RefundBuyerCountryViewModel.submitReturnExtension(returnExtensionRequest: ReturnExtensionRequest) {
    val holder = RequestHelper.loadRequest(
        { repository.apiService.insertReturnExtension(returnExtensionRequest) }, this, true
    )
    if (holder is DataHolder.Success) {
        eventLiveData.postValue(holder.body)
    }
}

/** submitReturnExtension as the coroutine body the screen's binding launches on its submit click. */
class SubmitReturnExtensionCoroutine(
    private val viewModel: RefundBuyerCountryViewModel,
    private val returnExtensionRequest: ReturnExtensionRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Neither the scope nor the constructor's completion is used; the call runs with the
     * continuation passed here.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { viewModel.submitReturnExtension(returnExtensionRequest) }
        // Starts the block on the current thread without a dispatcher. It returns
        // COROUTINE_SUSPENDED if the block suspends, or the block's result otherwise.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
