package checkout

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.CompleteCorvusPaymentRequest
import com.belrator.android.ui.checkout.CheckoutViewModel

internal fun completeCorvusPaymentCoroutine(
  viewModel: CheckoutViewModel,
  request: CompleteCorvusPaymentRequest
) {
  // The request is sent with progress shown.
  viewModel.launch {
    val response =
      RequestHelper.loadRequest(
        request =
          ApiRequestDispatcherHelper(
            // selector 0: complete the Corvus payment
            requestType = 0,
            repository = viewModel.repository,
            input = request
          ),
        viewModel = viewModel,
        withProgress = true
      )

    // Only a Success result updates paymentMethodLiveData; other results post nothing here, so
    // observers keep the last value.
    when (response) {
      is DataHolder.Success -> viewModel.paymentMethodLiveData.postValue(response.body)
    }
  }
}
