package app.profile.refund

import androidx.lifecycle.viewModelScope
import app.callbacks.DialogActionCallback
import com.belrator.android.network.request.DeleteIbanBankRequest
import com.belrator.android.ui.profile.refundamount.RefundAmoundFragment
import dialog.ConfirmDialog
import kotlinx.coroutines.launch

/**
 * Confirms deleting a saved IBAN: the positive button deletes the bank account, whose remaining
 * accounts come back to the screen; the negative one only closes the dialog.
 */
class DeleteIbanCallback(private val fragment: RefundAmoundFragment, private val bankAccountId: Int) : DialogActionCallback {
    override fun positiveClick(dialog: ConfirmDialog) {
        dialog.dismiss()
        val viewModel = fragment.refundAmoundViewModel
        viewModel.viewModelScope.launch { DeleteIbanBankLoader(viewModel, DeleteIbanBankRequest(bankAccountId))() }
    }

    override fun negativeClick(dialog: ConfirmDialog) {
        dialog.dismiss()
    }
}
