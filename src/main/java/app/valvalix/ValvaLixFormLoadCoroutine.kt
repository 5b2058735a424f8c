/*
 * Fetches form types for a code and posts a successful body to sendResult. The class wraps that
 * fetch as a function of a scope and a continuation, so it can be started where a suspending scope
 * block is expected.
 */
package app.valvalix

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun ValvaLixFormViewModel.loadValvaLixForm(orderNumber: String) {
    val response = RequestHelper.loadRequest(
        { repository.apiService.valvaLixTypes(orderNumber) },
        this,
        true
    )
    // Any result other than DataHolder.Success leaves sendResult untouched.
    if (response is DataHolder.Success) {
        sendResult.postValue(response.body)
    }
}

/** loadValvaLixForm as the coroutine body the topic spinner launches for the chosen topic. */
class ValvaLixFormLoadCoroutine(
    private val viewModel: ValvaLixFormViewModel,
    private val topicCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The scope is ignored. The call returns the block's finished result or the suspension marker.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { viewModel.loadValvaLixForm(topicCode) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
