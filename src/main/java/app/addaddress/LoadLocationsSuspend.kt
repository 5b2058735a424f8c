/*
 * Fetches locations for one location id through ApiRequestDispatcher with the value 21 and, on
 * success, posts the location entities from the GlobalAddressEntity body to formError.
 */
package app.addaddress

import checkout.ApiRequestDispatcher
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GlobalAddressEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.addaddress.AddAddressViewModel

suspend fun AddAddressViewModel.loadLocationsSuspend(locationId: Int?) {
    val success = RequestHelper.loadRequest(
        ApiRequestDispatcher(21, addressRepository2, locationId),
        this,
        true,
        false
    )
    if (success is DataHolder.Success) {
        formError.postValue((success.body as GlobalAddressEntity).locationEntities)
    }
}
