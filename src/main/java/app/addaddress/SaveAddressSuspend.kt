/*
 * Saves the view model's current address request through GlobalAddressSaveHelper with the value 1,
 * the same helper that insertAddressSuspend calls with 0.
 */
package app.addaddress

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.InsertAddressEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.addaddress.AddAddressViewModel

suspend fun AddAddressViewModel.saveAddressSuspend() {
    val success = RequestHelper.loadRequest(
        GlobalAddressSaveHelper(addressRepository2, addressRequest, 1),
        this,
        true,
        false
    )
    // Unlike the insert path, no status code is checked here: any success posts true with the
    // returned address to districtResult.
    if (success is DataHolder.Success) {
        districtResult.postValue(
            Pair(
                true,
                (success.body as InsertAddressEntity).address
            )
        )
    }
}
