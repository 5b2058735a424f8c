package checkout

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.address.AddressModel
import com.belrator.android.ui.checkout.CheckoutViewModel

internal fun loadOrderSummaryCoroutine(
  viewModel: CheckoutViewModel,
  addresses: ArrayList<AddressModel>,
  campaignCode: String
) {
  viewModel.launch {
    // The four ids are read once, when the coroutine starts, so later changes to the view model do
    // not affect this request.
    val shippingMethodId = viewModel.deliveryMethodId
    val shippingCompanyId = viewModel.shippingCompanyId
    val billingAddressCustomerId = viewModel.billingAddressCustomerId
    val shippingAddressCustomerId = viewModel.shippingAddressCustomerId
    // No progress is shown here, and only a Success result updates basketLiveData.
    val response =
      RequestHelper.loadRequest(
        request =
          GetBasketWithPaymentRequestHelper(
            repository = viewModel.repository,
            shippingCompanyId = shippingCompanyId,
            shippingMethodId = shippingMethodId,
            customerBillingAddressId = billingAddressCustomerId,
            customerShppingAddressId = shippingAddressCustomerId,
            addresses = addresses,
            campaignCode = campaignCode
          ),
        viewModel = viewModel,
        withProgress = false
      )

    when (response) {
      is DataHolder.Success -> viewModel.basketLiveData.postValue(response.body)
    }
  }
}
