/*
 * Requests one page of addresses for an area and city and publishes the outcome on the checkout
 * view model's LiveData. A request is sent only when both ids are non-null; otherwise an empty
 * list is posted. A success posts its address list, or an empty list, to deliveryLiveData, and a
 * null list also posts the response status and a true coupon flag. Other responses post nothing.
 */
package checkout

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetCustomerAddressesEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.address.Address
import com.belrator.android.ui.checkout.CheckoutViewModel

class FetchAddressesByIds(
    private val areaId: Int?,
    private val cityId: Int?,
    private val cViewModel: CheckoutViewModel,
    private val pageSize: Int,
    private val pageNumber: Int
) {

    suspend operator fun invoke() {
        (if (areaId != null && cityId != null) RequestHelper.loadRequest(
            FastDeliveryAddressRequest(
                cViewModel.repository,
                areaId,
                cityId,
                pageSize,
                pageNumber
            ),
            cViewModel,
            true
        ) else null).also { response ->
            when (response) {
                is DataHolder.Success<*> -> {
                    val addresses =
                        (response.body as GetCustomerAddressesEntity).customerAddresses
                    // Null and empty lists both become an empty ArrayList, so deliveryLiveData
                    // never receives null from this method.
                    if (!addresses.isNullOrEmpty())
                        cViewModel.deliveryLiveData.postValue(addresses)
                    else
                        cViewModel.deliveryLiveData.postValue(ArrayList<Address>())
                    // Only a null list, not an empty one, reaches this branch.
                    if ((response.body as GetCustomerAddressesEntity).customerAddresses == null) {
                        cViewModel.errorLiveData.postValue((response.body as GetCustomerAddressesEntity).status)
                        cViewModel.couponLiveData.postValue(true)
                    }
                }

                // No request was made because an id was missing
                null -> {
                    cViewModel.deliveryLiveData.postValue(ArrayList<Address>())
                }

                else -> {
                }
            }
        }
    }
}
