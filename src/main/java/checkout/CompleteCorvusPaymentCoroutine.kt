/*
 * Launches a call on the view model's scope that completes a Corvus payment through the dispatcher
 * and, only on success, posts the response body to paymentMethodLiveData; any other result posts
 * nothing from here.
 */
package checkout

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.CompleteCorvusPaymentRequest
import com.belrator.android.ui.checkout.CheckoutViewModel

internal fun completeCorvusPaymentCoroutine(
  viewModel: CheckoutViewModel,
  request: CompleteCorvusPaymentRequest
) {
  viewModel.viewModelScope.launch {
    val response =
      RequestHelper.loadRequest(
        // selector 0: complete the Corvus payment
        ApiRequestDispatcher(0, viewModel.repository, request),
        viewModel,
        true
      )

    when (response) {
      is DataHolder.Success<*> -> viewModel.paymentMethodLiveData.postValue(response.body)
      else -> {}
    }
  }
}
