/*
 * Loads the basket with payment details for the order summary. The view model's shipping and
 * address ids, the address list and the campaign code go into GetBasketWithPaymentRequestHelper,
 * and only a successful body is posted to basketLiveData.
 */
package checkout

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.checkout.CheckoutViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun loadOrderSummaryCoroutine(
  viewModel: CheckoutViewModel,
  addresses: ArrayList<String>,
  campaignCode: String?
) {
  viewModel.viewModelScope.launch {
    // The four ids are read when the coroutine starts running, so changes made to the view model
    // after that do not reach this request.
    val shippingMethodId = viewModel.deliveryMethodId
    val shippingCompanyId = viewModel.shippingCompanyId
    val billingAddressCustomerId = viewModel.billingAddressCustomerId
    val shippingAddressCustomerId = viewModel.shippingAddressCustomerId
    val response =
      RequestHelper.loadRequest(
        GetBasketWithPaymentRequestHelper(
            viewModel.repository,
            campaignCode,
            shippingCompanyId,
            shippingMethodId,
            addresses,
            billingAddressCustomerId,
            shippingAddressCustomerId
          ),
        viewModel,
        false
      )

    when (response) {
      is DataHolder.Success -> viewModel.basketLiveData.postValue(response.body)
      else -> {}
    }
  }
}
