/*
 * Loads address data through CountryDataRequestHelper and, when the call succeeds, posts the
 * response body unchanged to addressRules; a failed result posts nothing.
 */
package app.addaddress

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.addaddress.AddAddressViewModel

suspend fun AddAddressViewModel.loadAddressOptionsSuspend() {
    val request = CountryDataRequestHelper(addressRepository2, 0)
    val success = RequestHelper.loadRequest(request, this, true, false)
    if (success is DataHolder.Success) {
        addressRules.postValue(success.body)
    }
}
