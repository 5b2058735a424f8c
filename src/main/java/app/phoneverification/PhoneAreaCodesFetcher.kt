/*
 * Fetches the geo-blocking phone area codes and publishes them as combo box items through the view
 * model's loadingLiveData. Entries without a country name, code or regex are left out of the list.
 */
package app.phoneverification

import app.ui.callback.BaseComboBoxItem
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GeoBlockingEntity
import com.belrator.android.network.request.GeoBlockingRequest
import com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationViewModel

suspend fun PhoneAreaCodesFetcher(viewModel: PhoneVerificationViewModel, geoBlocking: Int) {

    val request = GeoBlockingRequest(geoBlocking)
    val response = viewModel.profileRepository.loadGeoBlocking(request, viewModel)

    // Any non-Success result ends the call without posting, so observers keep whatever value they
    // last had.
    if (response !is DataHolder.Success) return

    val geoAreaCodes = (response.body as GeoBlockingEntity).geoblockingPhoneNumber.phoneAreaCodesModels
    val listOfPhoneCodes = mutableListOf<BaseComboBoxItem>()

    geoAreaCodes.forEach {
        val countryId = it.countryId
        val countryName = it.countryName
        val code = it.phoneAreaCode
        val phoneRegex = it.phoneRegex
        // countryId is passed through without a null check, and only the other three fields decide
        // whether an entry is kept.
        if (countryName != null && code != null && phoneRegex != null) {
            listOfPhoneCodes.add(BaseComboBoxItem(countryId, countryName, null, code, phoneRegex))
        }
    }

    // postValue can be called from any thread, and the list is posted even when every entry was
    // skipped.
    viewModel.loadingLiveData.postValue(listOfPhoneCodes)

}
