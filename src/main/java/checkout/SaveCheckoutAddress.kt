package checkout

import app.basket.actions.CheckoutApiRepository
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.model.address.Address
import com.belrator.android.network.model.address.AddressModel
import com.belrator.android.ui.checkout.CheckoutViewModel

/**
 * Saves either a newly added billing address or an address picked from the customer's list.
 */
class SaveCheckoutAddress(
    private val isMainAddressEmpty: Boolean,
    private val selectedAddress: Address?,
    private val cViewModel: CheckoutViewModel,
    private val souldMakeGlobalAddress: ArrayList<String>?
) {
    /**
     * When isMainAddressEmpty is false and a billing address was added, it is saved with an empty
     * definition, its address entities and -1 as the billing customer id. Otherwise selectedAddress is
     * saved with an empty entity list and billingAddressCustomerId. A null countryId is sent as 0.
     * Both branches send "v3" only when defaultCountryId is "50", otherwise "v2". A null source
     * skips the request entirely.
     */
    suspend operator fun invoke() {
        (if (!isMainAddressEmpty && cViewModel.addedBillingAddress.value != null) {
            // Save the billing address the user has just added
            cViewModel.addedBillingAddress.value?.let { billingAddress ->
                CheckoutApiRepository.submitBillingAddress(
                    cViewModel.repository,
                    billingAddress.address,
                    "",
                    billingAddress.countryId ?: 0,
                    billingAddress.deliveryMethod,
                    billingAddress.firstname,
                    billingAddress.lastName,
                    billingAddress.phoneAreaCode,
                    billingAddress.phoneNumber,
                    billingAddress.addressEntities,
                    souldMakeGlobalAddress,
                    cViewModel.deliveryMethodId,
                    cViewModel.shippingCompanyId,
                    cViewModel.shippingAddressCustomerId,
                    -1,
                    if (cViewModel.preferencesHelper.defaultCountryId == "50") "v3" else "v2",
                    cViewModel
                )
            }
        } else {
            // Save the address selected from the customer's list
            selectedAddress?.let { address ->
                CheckoutApiRepository.submitBillingAddress(
                    cViewModel.repository,
                    address.address,
                    address.addressDefinition,
                    address.countryId ?: 0,
                    address.deliveryMethod,
                    address.firstName,
                    address.lastName,
                    address.phoneAreaCode,
                    address.phoneNumber,
                    ArrayList<AddressModel>(),
                    souldMakeGlobalAddress,
                    cViewModel.deliveryMethodId,
                    cViewModel.shippingCompanyId,
                    cViewModel.shippingAddressCustomerId,
                    cViewModel.billingAddressCustomerId,
                    if (cViewModel.preferencesHelper.defaultCountryId == "50") "v3" else "v2",
                    cViewModel
                )
            }
        }).also { response ->
            when (response) {
                is DataHolder.Success<*> -> {
                    // The save status body is forwarded as-is.
                    cViewModel.statusLiveData.postValue(response.body)
                }

                else -> {
                    // Only ErrorWithMessage is passed on. Other failures, and a skipped request,
                    // post null.
                    cViewModel.progressEvent.postValue(
                        if (response is DataHolder.ErrorWithMessage<*>) response else null
                    )
                }
            }
        }
    }
}
