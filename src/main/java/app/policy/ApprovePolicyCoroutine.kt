package app.policy

import checkout.ApiRequestDispatcher
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.PolicyApproveRequest
import com.belrator.android.ui.policy.UpdatePrivacyPolicyViewModel

class ApprovePolicyCoroutine(private val viewModel: UpdatePrivacyPolicyViewModel) {

  suspend operator fun invoke() {
		val request = ApiRequestDispatcher(
			19,
			viewModel.repository,
			PolicyApproveRequest(1)
		)
		val result = RequestHelper.loadRequest(
			request,
			viewModel,
			true
		)
		// Only a success reaches observers; any other result leaves updateResult unchanged, so the
		// view sees no failure from here.
		if (result is DataHolder.Success) {
			viewModel.updateResult.postValue(result.body)
		}
  }
}
