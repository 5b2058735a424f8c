/*
 * Loads the policy content through a ServiceRequest on the view model's repository. It posts the
 * response body to updateAction only on a DataHolder.Success; any other result posts nothing.
 */
package app.policy

import app.actions.ServiceRequest
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.policy.UpdatePrivacyPolicyViewModel

class FetchPolicyCoroutine(
	private val viewModel: UpdatePrivacyPolicyViewModel,
) {

  suspend operator fun invoke() {
		val request = ServiceRequest(viewModel.repository, 5)
		val result = RequestHelper.loadRequest(
			request,
			viewModel,
			true
		)
		if (result is DataHolder.Success) {
			viewModel.updateAction.postValue(result.body)
		}
  }
}
