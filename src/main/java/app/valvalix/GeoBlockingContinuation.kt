/*
 * Fetches the phone area codes for one country and posts them to formState as combo box items.
 * Each item comes from an entry that has a name, an area code and a regex.
 */
package app.valvalix

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GeoBlockingEntity
import com.belrator.android.network.request.GeoBlockingRequest
import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormViewModel
import app.ui.callback.BaseComboBoxItem

suspend fun loadGeoBlockingCodes(viewModel: ValvaLixFormViewModel, countryId: Int) {
    val response = viewModel.caseRepository.loadGeoBlocking(
        GeoBlockingRequest(countryId), viewModel
    )
    if (response is DataHolder.Success) {
        // The body is cast to GeoBlockingEntity, so a body of any other type throws
        // ClassCastException.
        val codes = (response.body as GeoBlockingEntity).geoblockingPhoneNumber.phoneAreaCodesModels
        val items = arrayListOf<BaseComboBoxItem>()
        for (code in codes) {
            val id = code.countryId
            val name = code.countryName
            val areaCode = code.phoneAreaCode
            val regex = code.phoneRegex
            // Entries missing a name, area code or regex are skipped
            if (name != null && areaCode != null && regex != null) {
                items.add(BaseComboBoxItem(id, name, null, areaCode, regex))
            }
        }
        // A fresh list is posted even when it is empty; for example, two entries that both lack a
        // regex give an empty list. A failed request posts nothing.
        viewModel.formState.postValue(items)
    }
}
