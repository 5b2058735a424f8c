/*
 * Loads geo-blocking data for one country and turns its phone area codes into combo box items,
 * posted to the register view model's surnameLiveData. Entries lacking a country name, area code
 * or regex are dropped. A failed response posts nothing, while a successful one with no usable
 * entries posts an empty list.
 */
package app.register

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GeoBlockingEntity
import com.belrator.android.network.request.GeoBlockingRequest
import com.belrator.android.ui.register.RegisterViewModel
import app.ui.callback.BaseComboBoxItem

internal class FetchPhoneCodesContinuation(
    private val viewModel: RegisterViewModel,
    private val countryId: Int,
) {
    suspend fun fetchPhoneCodes() {
        val geoBlockingResponse = this.viewModel.profileRepository.loadGeoBlocking(
            GeoBlockingRequest(this.countryId),
            this.viewModel
        )
        if (geoBlockingResponse is DataHolder.Success) {
            val items = ArrayList<BaseComboBoxItem>()
            (geoBlockingResponse.body as GeoBlockingEntity).geoblockingPhoneNumber
                .phoneAreaCodesModels
                .forEach {
                    val itemCountryId = it.countryId
                    val countryName = it.countryName
                    val areaCode = it.phoneAreaCode
                    val regex = it.phoneRegex
                    if (countryName != null && areaCode != null && regex != null) {
                        items.add(
                            BaseComboBoxItem(itemCountryId, countryName, null, areaCode, regex, 0)
                        )
                    }
                }
            // The filtered list is posted once, after the loop, so observers get a single update
            // per response.
            this.viewModel.surnameLiveData.postValue(items)
        }
    }
}
