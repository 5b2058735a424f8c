/*
 * Loads geo-blocking data for one country and turns its phone area codes into combo items. Each
 * item keeps the country id, country name, area code and phone regex. Entries missing the name,
 * code or regex are dropped. On success the list is posted on errorLiveData, even when it is
 * empty; on failure nothing is posted.
 */
package app.profile.personalinfo

import app.ui.callback.BaseComboBoxItem
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GeoBlockingEntity
import com.belrator.android.network.request.GeoBlockingRequest
import com.belrator.android.ui.profile.personalinfo.PersonalInfoViewModel

suspend fun PersonalInfoViewModel.loadPhoneAreaCodes(
    countryId: Int,
) {
    val request = GeoBlockingRequest(
        countryId,
    )
    val response = profileRepository.loadGeoBlocking(request, this)
    if (response is DataHolder.Success) {
        val phones = ArrayList<BaseComboBoxItem>()
        (response.body as GeoBlockingEntity).geoblockingPhoneNumber.phoneAreaCodesModels.forEach { phoneAreaCodeModel ->
            val id = phoneAreaCodeModel.countryId
            val text = phoneAreaCodeModel.countryName
            val secondText = phoneAreaCodeModel.phoneAreaCode
            val thirdText = phoneAreaCodeModel.phoneRegex
            if (text != null &&
                secondText != null &&
                thirdText != null
            ) {
                // The third slot stays null; the area code and regex go in fourth and fifth place.
                phones.add(
                    BaseComboBoxItem(id, text, null, secondText, thirdText)
                )
            }
        }
        errorLiveData.postValue(phones)
    }
}
