/*
 * Requests the neighborhood data for a city and district and turns its streets into combo box
 * items. The items reach addressResult through postValue, so this may run off the main thread.
 */
package ui.profile.address

import app.ui.callback.BaseComboBoxItem
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.NeighborhoodEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.NeighborhoodRequest
import com.belrator.android.ui.profile.baseaddress.BaseAddressViewModel

suspend fun BaseAddressViewModel.loadStreets(cityId: Int?, districtId: Int?) {
    val request = NeighborhoodRequest(cityId, districtId)
    val holder = RequestHelper.loadRequest({ addressRepository.apiService.getNeighborhoods(request) }, this, true)
    // Any holder other than Success posts nothing, so observers keep the last list. A null street
    // list posts an empty one.
    if (holder is DataHolder.Success) {
        val neighborhoodEntity = holder.body as NeighborhoodEntity
        val items = ArrayList<BaseComboBoxItem>()
        // Streets missing an id, name or street id are skipped
        neighborhoodEntity.streets?.forEach {
            val id = it.id
            val name = it.name
            val streetId = it.streetId
            if (id != null && name != null && streetId != null) {
                items.add(BaseComboBoxItem(id.toInt(), name, streetId.toInt()))
            }
        }
        addressResult.postValue(items)
    }
}
