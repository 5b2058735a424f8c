/*
 * Loads geo-blocking data for a country from the user repository and turns its phone area code
 * models into combo box items, which it posts to loading.
 */
package app.addaddress

import app.ui.callback.BaseComboBoxItem
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GeoBlockingEntity
import com.belrator.android.network.request.GeoBlockingRequest
import com.belrator.android.ui.profile.addaddress.AddAddressViewModel

suspend fun AddAddressViewModel.loadPhoneAreaCodesSuspend(geoCountryId: Int) {
    val success = userRepository.loadGeoBlocking(GeoBlockingRequest(geoCountryId), this)
    if (success is DataHolder.Success) {
        val items = arrayListOf<BaseComboBoxItem>()
        (success.body as GeoBlockingEntity).geoblockingPhoneNumber.phoneAreaCodesModels.forEach { obj ->
            val id = obj.countryId
            val locationName = obj.countryName
            val areaCode = obj.phoneAreaCode
            val phoneRegex = obj.phoneRegex
            // Entries missing a name, an area code or a phone regex are skipped. A list that is
            // empty, or where every entry is incomplete, posts an empty item list.
            if (locationName != null && areaCode != null && phoneRegex != null) {
                items.add(
                    BaseComboBoxItem(id, locationName, null, areaCode, phoneRegex)
                )
            }
        }
        loading.postValue(items)
    }
}
