package app.form

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.InsertIbanRequest
import com.belrator.android.ui.profile.refundamount.dialog.NewIbanDialogViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Success goes to nameLiveData and ErrorWithMessage to successEvent; any other result is dropped
 * silently because the loader and pop-ups are off.
 */
suspend fun insertIban(viewModel: NewIbanDialogViewModel, request: InsertIbanRequest) {
        when (val result = RequestHelper.loadRequest({ viewModel.repository.apiService.insertIban(request) }, viewModel, withLoader = false)) {
                is DataHolder.Success -> {
                        viewModel.nameLiveData.postValue(result.body)
                }
                is DataHolder.ErrorWithMessage -> {
                        viewModel.successEvent.postValue(result)
                }
                else -> Unit
        }
}

/** insertIban as the coroutine body the IBAN dialog's confirm button launches. */
class InsertIbanCoroutine(
    private val viewModel: NewIbanDialogViewModel,
    private val request: InsertIbanRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { insertIban(viewModel, request) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
