/*
 * Loads the counties of one city through the request dispatcher and posts them as combo box items
 * to disasterEvent, which the fragment feeds to its county picker.
 */
package fastdelivery

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.request.CountiesRequest
import com.belrator.android.ui.home.fastdeliverydisaster.FastDeliveryDisasterViewModel
import app.ui.callback.BaseComboBoxItem
import checkout.ApiRequestDispatcher
import com.belrator.android.network.entity.CountyEntity

internal class CountyLoadJob(private val m: FastDeliveryDisasterViewModel, private val cityId: Int) {
    suspend fun run() {
        val req = CountiesRequest(cityId)
        val dispatcher = ApiRequestDispatcher(22, m.repository, req)
        val result = dispatcher.loadRequest(m, true)
        val data = ArrayList<BaseComboBoxItem>()
        if (result is DataHolder.Success<*>) {
            val counties = (result.body as CountyEntity).counties
            // A null county list leaves the result empty.
            counties?.forEach { county ->
                val id = county.id
                val name = county.name
                val countyId = county.countyId
                // An entry that lacks an id, a name or a county id is skipped.
                if (id != null && name != null && countyId != null) {
                    data.add(BaseComboBoxItem(id.toInt(), name, countyId.toInt()))
                }
            }
        }
        // This is posted on every outcome, so a failed or empty response still replaces the county
        // list with an empty one.
        m.disasterEvent.postValue(data)
    }
}
