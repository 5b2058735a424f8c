/*
 * Submits the checkout address through CheckoutApiRepository.submitShippingAddress, choosing
 * between an added billing address held in the view model and the address passed in. Both branches
 * send the same delivery ids from the view model and the same address list, and differ in
 * addressDefinition, address entities and billing id. A success body goes to statusLiveData,
 * anything else to progressEvent.
 */
package checkout

import androidx.lifecycle.viewModelScope
import app.basket.actions.CheckoutApiRepository
import kotlinx.coroutines.launch
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.model.address.Address
import com.belrator.android.ui.checkout.CheckoutViewModel

internal fun saveAddressCoroutine(
  useProvidedAddress: Boolean,
  address: Address?,
  viewModel: CheckoutViewModel,
  addresses: ArrayList<String>
) {
  viewModel.viewModelScope.launch {
    // When useProvidedAddress is false and a billing address was added, that one is submitted,
    // otherwise the address argument (with a saved billing address chosen, its id goes along).
    // If the chosen source is null, no request is made and response stays null.
    val response =
      when (!useProvidedAddress && viewModel.addedBillingAddress.value != null) {
        true -> {
          // For the added address the billing customer id is sent as -1 and addressDefinition as
          // empty, together with its stored address entities; a null countryId becomes 0.
          viewModel.addedBillingAddress.value?.let { addedAddress ->
            CheckoutApiRepository.submitShippingAddress(
              viewModel.repository,
              address = addedAddress.address,
              addressDefinition = "",
              countryId = addedAddress.countryId ?: 0,
              deliveryMethod = addedAddress.deliveryMethod,
              firstName = addedAddress.firstname,
              lastName = addedAddress.lastName,
              phoneAreaCode = addedAddress.phoneAreaCode,
              phoneNumber = addedAddress.phoneNumber,
              addressEntities = addedAddress.addressEntities,
              addresses = addresses,
              shippingMethodId = viewModel.deliveryMethodId,
              shippingCompanyId = viewModel.shippingCompanyId,
              shippingAddressCustomerId = viewModel.shippingAddressCustomerId,
              billingAddressCustomerId = -1,
              mobileApiVersion = if (viewModel.preferencesHelper.defaultCountryId == "50") "v4" else "v3",
              viewModel
            )
          }
        }
        false -> {
          address?.let {
            // The passed address is sent with no address entities and with the view model's
            // billingAddressCustomerId. In both branches mobileApiVersion is "v4" only when
            // defaultCountryId equals "50", and "v3" for any other value.
            CheckoutApiRepository.submitShippingAddress(
              viewModel.repository,
              address = address.address,
              addressDefinition = address.addressDefinition,
              countryId = address.countryId ?: 0,
              deliveryMethod = address.deliveryMethod,
              firstName = address.firstName,
              lastName = address.lastName,
              phoneAreaCode = address.phoneAreaCode,
              phoneNumber = address.phoneNumber,
              addressEntities = arrayListOf<Any>(),
              addresses = addresses,
              shippingMethodId = viewModel.deliveryMethodId,
              shippingCompanyId = viewModel.shippingCompanyId,
              shippingAddressCustomerId = viewModel.shippingAddressCustomerId,
              billingAddressCustomerId = viewModel.billingAddressCustomerId,
              mobileApiVersion = if (viewModel.preferencesHelper.defaultCountryId == "50") "v4" else "v3",
              viewModel
            )
          }
        }
      }

    // A null response, or any non-success holder that is not an ErrorWithMessage, becomes null
    // through the safe cast, so progressEvent then receives null.
    when (response) {
      is DataHolder.Success<*> -> viewModel.statusLiveData.postValue(response.body)
      else -> viewModel.progressEvent.postValue(response as? DataHolder.ErrorWithMessage<*>)
    }
  }
}
