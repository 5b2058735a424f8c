/*
 * Asks the repository for a PayU card token inside the view model's scope and reports the outcome.
 * A successful token is posted to failureEvent, where saveAddressWithInstallmentsCoroutine later
 * reads it back as a PayuTokenEntity for the payment submit. An error instead raises a generic
 * popup through onGenericErrorTaken.
 */
package checkout

import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import di.AppComponentHolder
import kotlinx.coroutines.launch
import com.belrator.android.network.data.GenericNetworkPopUp
import com.belrator.android.network.helper.Status
import com.belrator.android.network.request.PayuCreateTokenRequest
import com.belrator.android.ui.checkout.CheckoutViewModel
import ro.belrator.global.R

internal fun createPayuTokenCoroutine(
  viewModel: CheckoutViewModel,
  request: PayuCreateTokenRequest
) {
  viewModel.viewModelScope.launch {
    val response = viewModel.repository.createPayuToken(request)

    when (response.status) {
      Status.SUCCESS -> viewModel.failureEvent.postValue(response.data)
      // A refused card (the provider answers an HTTP error) is told as a card payment error.
      Status.ERROR -> viewModel.onGenericErrorTaken(GenericNetworkPopUp(
        AppUtils.getLocalizedStringFromContext(AppComponentHolder.context, R.string.somethingWrong),
        AppUtils.getLocalizedStringFromContext(AppComponentHolder.context, R.string.ccPaymentErrorMessage), 0
      ), true)
    }
  }
}
