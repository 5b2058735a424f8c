/*
 * Loads the bank list through RequestHelper and posts it to ibanLiveData as combo box items. The
 * class also works as a Function2 coroutine body: the two-argument invoke wraps the suspend invoke
 * and starts it on the caller's continuation. The completion argument is ignored.
 */
package app.profile.refund

import app.ui.callback.BaseComboBoxItem
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.refundamount.RefundAmoundViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class BankListLoader(
    private val viewModel: RefundAmoundViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The coroutine body that a bank account row launches in the view model's scope. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { this@BankListLoader.invoke() }
        // Returns COROUTINE_SUSPENDED while the request is in flight; otherwise the result is
        // returned directly.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend operator fun invoke() {
        val repository = viewModel.repository
        when (val result = RequestHelper.loadRequest({ repository.apiService.getBankList() }, viewModel, true, false)) {
            is DataHolder.Success -> {
                // A null bankList posts nothing, so ibanLiveData keeps its previous value.
                result.body.bankList?.asSequence()?.let {
                    // Checked before filtering, so if every bank lacks a name or code, an empty
                    // list is still posted.
                    if (it.any()) {
                        viewModel.ibanLiveData.postValue(
                            it.mapNotNull { bank ->
                                val bankId = bank.bankId
                                // Example: a bank with bankId null and both name and code set
                                // becomes an item with id 0.
                                val bankName = bank.bankName
                                val bankCode = bank.bankCode

                                // Banks without a name or code are left out of the list
                                if (bankName != null && bankCode != null) {

                                    // bankCode goes into secondText and bankName into text, so
                                    // both are required above.
                                    BaseComboBoxItem(bankId ?: 0, bankName, null, bankCode)
                                } else null
                            }.toMutableList()
                        )
                    }
                }
            }
            else -> {}
        }
    }
}
