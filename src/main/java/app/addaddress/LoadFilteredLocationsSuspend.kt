/*
 * Requests locations filtered by the given country, province and district ids through
 * AddressOrPreRegisterHelper, then posts the returned location entities to formError.
 */
package app.addaddress

import app.checkout.deliverypoint.AddressOrPreRegisterHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GlobalAddressEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.addaddress.AddAddressViewModel

suspend fun AddAddressViewModel.loadFilteredLocationsSuspend(
    countryId: Int?,
    provinceId: Int?,
    districtId: Int?
) {
    val request = AddressOrPreRegisterHelper(
        addressRepository2,
        countryId,
        provinceId,
        districtId,
        1
    )
    val success = RequestHelper.loadRequest(
        request,
        this,
        true,
        false
    )
    // Only a successful result is handled; any other result leaves formError untouched, so
    // observers keep its previous value.
    if (success is DataHolder.Success) {
        formError.postValue((success.body as GlobalAddressEntity).locationEntities)
    }
}
