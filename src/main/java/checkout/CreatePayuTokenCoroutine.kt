package checkout

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.belrator.android.network.helper.Status
import com.belrator.android.network.request.PayuCreateTokenRequest
import com.belrator.android.ui.checkout.CheckoutViewModel

internal fun createPayuTokenCoroutine(
  viewModel: CheckoutViewModel,
  request: PayuCreateTokenRequest
) {
  viewModel.viewModelScope.launch {
    val response = viewModel.repository.createPayuToken(request)

    when (response.status) {
      // The token goes to failureEvent, and saveAddressWithInstallmentsCoroutine reads it back
      // from there as a PayuTokenEntity.
      Status.SUCCESS -> viewModel.failureEvent.postValue(response.data)
      Status.ERROR -> println("")
    }
  }
}
