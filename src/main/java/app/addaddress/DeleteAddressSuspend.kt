/*
 * Sends a delete request for one address id through the shared request helper and, on success,
 * publishes the customer address list that the response carries to neighbourhoodResult.
 */
package app.addaddress

import checkout.ApiRequestDispatcher
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetCustomerAddressesEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.DeleteAddressRequest
import com.belrator.android.ui.profile.addaddress.AddAddressViewModel

suspend fun AddAddressViewModel.deleteAddressSuspend(addressId: Int) {
    val request = DeleteAddressRequest(addressId)
    val success = RequestHelper.loadRequest(
        ApiRequestDispatcher(20, addressRepository2, request),
        this,
        true,
        false
    )
    // A null address list in the response is replaced in place with an empty list, so observers
    // receive an empty list rather than null.
    if (success is DataHolder.Success) {
        (success.body as GetCustomerAddressesEntity).customerAddresses = (success.body as GetCustomerAddressesEntity).customerAddresses ?: arrayListOf()
        neighbourhoodResult.postValue((success.body as GetCustomerAddressesEntity).customerAddresses)
    }
}
