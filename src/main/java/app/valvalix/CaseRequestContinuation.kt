/*
 * Loads the request data for a chosen case. loadCaseRequest sends a MiscRequestHelper request
 * built from the case id and subject, and posts a successful body to uploadState.
 * CaseRequestContinuation wraps that call as a two-argument function, so a coroutine builder can
 * run it as its body.
 */
package app.valvalix

import app.basket.actions.MiscRequestHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun loadCaseRequest(viewModel: ValvaLixFormViewModel, caseId: String, subject: String) {
    val holder = MiscRequestHelper(viewModel.repository, caseId, 3, subject).loadRequest(
        viewModel, true
    )
    // A failed request posts nothing, so uploadState keeps its previous value.
    if (holder is DataHolder.Success) viewModel.uploadState.postValue(holder.body)
}

/** loadCaseRequest as the coroutine body the case-type spinner launches for the chosen case type. */
class CaseRequestContinuation(
    private val viewModel: ValvaLixFormViewModel,
    private val caseId: String,
    private val subject: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { loadCaseRequest(viewModel, caseId, subject) }
        // Runs the block in the caller's thread with no dispatcher. It returns COROUTINE_SUSPENDED
        // if the request suspends, and otherwise its result. The continuation passed in is resumed
        // when the block ends. The scope argument is not used.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
