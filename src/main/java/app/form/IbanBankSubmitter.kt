/*
 * Sends an IBAN bank update through RequestHelper and publishes the outcome on the dialog view
 * model's LiveData. IbanBankSubmitter wraps that suspend call as a (CoroutineScope, Continuation)
 * function, so it can be started directly as a coroutine body.
 */
package app.form

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.UpdateIbanBankRequest
import com.belrator.android.ui.profile.refundamount.dialog.NewIbanDialogViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun submitIbanBank(viewModel: NewIbanDialogViewModel, request: UpdateIbanBankRequest) {
    val repository = viewModel.repository
    // Only two outcomes are published: a Success posts its body to bankLiveData, and an
    // ErrorWithMessage posts the whole holder to errorEvent. Any other result leaves both
    // untouched.
    when (val dataHolder = RequestHelper.loadRequest({ repository.apiService.updateIban(request) }, viewModel, true, false)) {
        is DataHolder.Success -> {
            viewModel.bankLiveData.postValue(dataHolder.body)
        }
        is DataHolder.ErrorWithMessage -> {
            viewModel.errorEvent.postValue(dataHolder)
        }
        else -> {}
    }
}

/** submitIbanBank as the coroutine body the IBAN dialog's confirm button launches. */
class IbanBankSubmitter(
    private val viewModel: NewIbanDialogViewModel,
    private val request: UpdateIbanBankRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { submitIbanBank(viewModel, request) }
        // Starts the block on the caller's thread with no dispatcher. It returns either the
        // finished result or the suspension marker, in which case the continuation is resumed
        // later.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
