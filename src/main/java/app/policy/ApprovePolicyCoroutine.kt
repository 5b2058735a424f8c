/*
 * Sends a policy-approval request through the view model's repository and reports whether the
 * server confirmed it. The Function2 entry point adapts the suspend body so it can be started with
 * a supplied continuation. The body builds the dispatcher request, awaits
 * RequestHelper.loadRequest, and writes to updateResult only on a DataHolder.Success.
 */
package app.policy

import checkout.ApiRequestDispatcher
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.PolicyApproveRequest
import com.belrator.android.network.response.PolicyApproveResponse
import com.belrator.android.ui.policy.UpdatePrivacyPolicyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ApprovePolicyCoroutine(
	private val viewModel: UpdatePrivacyPolicyViewModel,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

  /** The approval as the coroutine body the screen's binding launches on its accept click. */
  override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
		val block: suspend () -> Unit = { invoke() }
		// Runs the block in the caller's frame: it returns COROUTINE_SUSPENDED while the request
		// is pending, otherwise the finished result.
		return block.startCoroutineUninterceptedOrReturn(continuation)
  }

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
		if (result is DataHolder.Success) {
			// A null customerPolicyApprove posts false rather than null.
			viewModel.updateResult.postValue((result.body as PolicyApproveResponse).customerPolicyApprove == true)
		}
  }
}
