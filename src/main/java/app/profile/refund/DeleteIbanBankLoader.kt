/*
 * Deletes an IBAN account using a request built by the caller. On success, the response body is
 * posted to nameLiveData; any other result posts nothing.
 */
package app.profile.refund

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.DeleteIbanBankRequest
import com.belrator.android.ui.profile.refundamount.RefundAmoundViewModel

class DeleteIbanBankLoader(
    private val viewModel: RefundAmoundViewModel,
    private val request: DeleteIbanBankRequest
) {

    suspend operator fun invoke() {
        val repository = viewModel.repository

        when (val result = RequestHelper.loadRequest({ repository.apiService.deleteIban(request) }, viewModel, true, false)) {
            is DataHolder.Success -> viewModel.nameLiveData.postValue(result.body)
            else -> {}
        }
    }
}
