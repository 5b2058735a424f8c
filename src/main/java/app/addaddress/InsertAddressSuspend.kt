/*
 * Saves the view model's address request through GlobalAddressSaveHelper with the value 0, then
 * reports either a status message or the saved address.
 */
package app.addaddress

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.InsertAddressEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.addaddress.AddAddressViewModel

suspend fun AddAddressViewModel.insertAddressSuspend() {
    // A set delivery method id is copied into the request as a string before sending; a null id
    // leaves the request's field as it was.
    deliveryMethodId?.let { addressRequest.deliveryMethod = it.toString() }
    val success = RequestHelper.loadRequest(
        GlobalAddressSaveHelper(addressRepository2, addressRequest, 0),
        this,
        true,
        false
    )
    if (success is DataHolder.Success) {
        // Status code 2002 sends the response message to saveResult; any other status, or none,
        // posts true with the returned address to cityResult.
        val isDuplicateAddress =
            success.body.status != null && success.body.status?.code != null && success.body.status?.code == 2002
        if (isDuplicateAddress) {
            saveResult.postValue(success.body.status?.message)
        } else {
            cityResult.postValue(
                Pair(
                    true,
                    (success.body as InsertAddressEntity).address
                )
            )
        }
    }
}
