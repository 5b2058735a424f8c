/*
 * Fetches the customer's addresses for the fast delivery method for one city, town, district and
 * neighborhood, always over the network. It first asks the API whether the neighborhood is
 * available, then sends that answer with the address request.
 */
package checkout

import app.basket.actions.CheckoutApiRepository
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.entity.NeighborhoodAvailableEntity
import com.belrator.android.network.entity.GetCustomerAddressesEntity
import com.belrator.android.network.request.CustomerAddressByFastDeliveryRequest

class FastDeliveryAddressRequest(private val apiHolder: CheckoutApiRepository, private val cityId: Int, private val townId: Int, private val districtId: Int, private val neighborhoodId: Int) : RequestHelper<GetCustomerAddressesEntity>() {
    override suspend fun createNetworkRequest(): GetCustomerAddressesEntity? {
        // The availability call is awaited first because its result is part of the address
        // request, so the two calls run one after the other.
        val isNeighborhoodAvailable: NeighborhoodAvailableEntity = apiHolder.apiService.isNeighborhoodAvailable()

        // A null flag in the response is sent as false.
        val availability = isNeighborhoodAvailable.isNeighborhoodAvailable ?: false

        val customerAddressByFastDeliveryRequest = CustomerAddressByFastDeliveryRequest(cityId, townId, districtId, neighborhoodId, availability)

        return apiHolder.apiService.getCustomerAddressByFastDeliveryMethod(customerAddressByFastDeliveryRequest)
    }

    override suspend fun dbQuery(): GetCustomerAddressesEntity? {
        // There is no local query, and isFromDb below returns false.
        return null
    }

    override suspend fun isFromDb(): Boolean {
        return false
    }
}
