/*
 * Sends a PrePasswordRequest by handing RequestHelper.loadRequest a lambda that calls the view
 * model repository's apiService.prePassword, using the same true, false flags as the register
 * calls.
 */
package app.sms.register

import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.PrePasswordRequest
import com.belrator.android.ui.dialogfragment.SmsViewModel

/** Sends the pre-password request. */
suspend fun prePasswordSubmit(
    viewModel: SmsViewModel,
    prePasswordRequest: PrePasswordRequest,
) {
    val repository = viewModel.repository
    RequestHelper.loadRequest(
            { repository.apiService.prePassword(prePasswordRequest) },
            viewModel,
            true,
            false,
        )
}
