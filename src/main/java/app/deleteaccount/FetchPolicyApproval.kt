/*
 * Loads the customer's policy-approval flag with service request 8 and stores it in deleteState.
 * DeleteAccountClickListener reads that flag to choose between deletion and the privacy policy
 * screen.
 */
package app.deleteaccount

import app.actions.ServiceRequest
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.response.PolicyApproveResponse
import com.belrator.android.ui.profile.deleteaccount.DeleteAccountViewModel

suspend fun fetchPolicyApproval(viewModel: DeleteAccountViewModel) {
    when (val result = RequestHelper.loadRequest(
        ServiceRequest(
            viewModel.repository,
            8
        ), viewModel, true, false
    )) {
        is DataHolder.Success -> {
            val policyApprove = (result.body as PolicyApproveResponse).customerPolicyApprove
            // A null flag and any non-success result leave deleteState unchanged.
            if (policyApprove != null) {
                viewModel.deleteState.postValue(policyApprove)
            }
        }

        else -> {}
    }
}
