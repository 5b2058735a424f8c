/*
 * Loads geo-blocking data for one country through the view model's address repository and turns
 * its phone area code models into combo box items, which it posts to successLiveData. Nothing is
 * posted unless the response is a Success. A model missing its country name, area code or regex is
 * skipped, so the posted list can be shorter than the model list, or empty.
 */
package app.checkout.deliverypoint

import app.ui.callback.BaseComboBoxItem
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GeoBlockingEntity
import com.belrator.android.network.request.GeoBlockingRequest
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointViewModel

internal suspend fun fetchGeoBlockingPhoneCodes(
    viewModel: NewDeliveryPointViewModel,
    countryId: Int,
) {
    val response = viewModel.addressRepository.loadGeoBlocking(
        GeoBlockingRequest(countryId),
        viewModel
    )

    if (response is DataHolder.Success) {
        val codes = ArrayList<BaseComboBoxItem>()
        // The cast with as throws ClassCastException if a Success body is not a GeoBlockingEntity.
        val phoneAreaCodesModels =
            (response.body as GeoBlockingEntity).geoblockingPhoneNumber.phoneAreaCodesModels
        phoneAreaCodesModels.forEach { model ->
            val itemCountryId = model.countryId

            // The item is added only if all three nullable fields are non-null. For example, three
            // models where one has a null phoneRegex give two items. The third constructor
            // argument is always null.
            model.countryName?.let { itemCountryName ->
                model.phoneAreaCode?.let { phoneAreaCode ->
                    model.phoneRegex?.let { phoneRegex ->
                        codes.add(
                            BaseComboBoxItem(
                                itemCountryId,
                                itemCountryName,
                                null,
                                phoneAreaCode,
                                phoneRegex
                            )
                        )
                    }
                }
            }
        }
        // An empty list is still posted whenever the response succeeded.
        viewModel.successLiveData.postValue(codes)
    }
}
