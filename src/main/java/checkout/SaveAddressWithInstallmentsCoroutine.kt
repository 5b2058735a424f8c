/*
 * Submits the address together with the PayU token and the chosen installments through
 * CheckoutApiRepository.submitPayuPayment, picking the added billing address or the passed one in
 * the same way as saveAddressCoroutine. It depends on state left by earlier calls: failureEvent
 * must hold the PayuTokenEntity posted by createPayuTokenCoroutine or null, and successEvent an
 * InstallmentOptions or null, since the casts throw for any other type. The result goes to
 * navigationEvent, as the body on success and null otherwise.
 */
package checkout

import androidx.lifecycle.viewModelScope
import app.basket.actions.CheckoutApiRepository
import kotlinx.coroutines.launch
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.InstallmentOptions
import com.belrator.android.network.entity.Options
import com.belrator.android.network.entity.PayuTokenEntity
import com.belrator.android.network.model.address.Address
import com.belrator.android.ui.checkout.CheckoutViewModel

internal fun saveAddressWithInstallmentsCoroutine(
  useProvidedAddress: Boolean,
  address: Address?,
  viewModel: CheckoutViewModel,
  options: Options?,
  addresses: ArrayList<String>
) {
  viewModel.viewModelScope.launch {
    // When useProvidedAddress is false and a billing address was added, that one is submitted,
    // otherwise the address argument (with a saved billing address chosen, its id goes along).
    // A null source means no request and a null response.
    val response =
      when (!useProvidedAddress && viewModel.addedBillingAddress.value != null) {
        true -> {
          // As in the plain address submit, the added address goes with billing customer id -1, an
          // empty addressDefinition and its own address entities.
          viewModel.addedBillingAddress.value?.let { addedAddress ->
            CheckoutApiRepository.submitPayuPayment(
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
              payuTokenEntity = (viewModel.failureEvent.value as PayuTokenEntity?),
              numberOfInstallments = options?.numberOfInstallments,
              versionCode = (viewModel.successEvent.value as InstallmentOptions?)?.result?.name ?: (viewModel.failureEvent.value as PayuTokenEntity?)?.vendor,
              viewModel
            )
          }
        }
        false -> {
          // versionCode takes the installment result's name when successEvent has one and
          // otherwise the token's vendor: with successEvent null and a token whose vendor is V,
          // versionCode is V, and with both missing it is null. numberOfInstallments is null
          // whenever options is null.
          address?.let {
            CheckoutApiRepository.submitPayuPayment(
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
              payuTokenEntity = (viewModel.failureEvent.value as PayuTokenEntity?),
              numberOfInstallments = options?.numberOfInstallments,
              versionCode = (viewModel.successEvent.value as InstallmentOptions?)?.result?.name ?: (viewModel.failureEvent.value as PayuTokenEntity?)?.vendor,
              viewModel
            )
          }
        }
      }

    // Unlike saveAddressCoroutine, errors are not forwarded as a holder: a null response or any
    // failure posts null to navigationEvent.
    when (response) {
      is DataHolder.Success<*> -> viewModel.navigationEvent.postValue(response.body)
      else -> viewModel.navigationEvent.postValue(null)
    }
  }
}
