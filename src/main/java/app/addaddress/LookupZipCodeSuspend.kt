/*
 * Looks up zip code data for a district and neighborhood pair through MultiSourceRequestHelper and
 * posts the zipCodeLookupItem from the ZipCodeResponse to formState.
 */
package app.addaddress

import app.share.MultiSourceRequestHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.response.ZipCodeResponse
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.addaddress.AddAddressViewModel

suspend fun AddAddressViewModel.lookupZipCodeSuspend(districtId: Int, neighborhoodId: Int) {
    val success = RequestHelper.loadRequest(
        MultiSourceRequestHelper(addressRepository2, districtId, neighborhoodId, 1),
        this,
        true,
        false
    )
    // Results other than success post nothing to formState.
    if (success is DataHolder.Success) {
        formState.postValue((success.body as ZipCodeResponse).zipCodeLookupItem)
    }
}
