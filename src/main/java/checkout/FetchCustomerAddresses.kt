/*
 * Loads the saved addresses of one customer id and publishes them to deliveryLiveData on success,
 * posting an empty list when the body's list is null or empty. Failed responses post nothing.
 */
package checkout

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetCustomerAddressesEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.address.Address
import com.belrator.android.ui.checkout.CheckoutViewModel

class FetchCustomerAddresses(
    private val cViewModel: CheckoutViewModel,
    private val customerId: Int
) {

    suspend operator fun invoke() {
        RequestHelper.loadRequest(
            ProductRequestHelper(
                customerId,
                cViewModel.repository
            ), cViewModel, true
        ).also { response ->
            when (response) {
                is DataHolder.Success -> {
                    val addresses =
                        (response.body as GetCustomerAddressesEntity).customerAddresses
                    // An empty list and a null list look the same to deliveryLiveData observers.
                    if (!addresses.isNullOrEmpty())
                        cViewModel.deliveryLiveData.postValue(addresses)
                    else
                        cViewModel.deliveryLiveData.postValue(ArrayList<Address>())
                    // Unlike the area and city lookup, a null list here posts only the coupon flag
                    // and no status to errorLiveData.
                    if ((response.body as GetCustomerAddressesEntity).customerAddresses == null)
                        cViewModel.couponLiveData.postValue(true)
                }

                else -> {
                }
            }
        }
    }
}
