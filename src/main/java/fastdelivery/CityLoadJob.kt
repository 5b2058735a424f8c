/*
 * Loads the city list through the repository and turns each complete city into a combo box item.
 * The items are posted to disasterData, which the fragment feeds to its city picker.
 */
package fastdelivery

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.CityEntity
import com.belrator.android.ui.home.fastdeliverydisaster.FastDeliveryDisasterViewModel
import app.ui.callback.BaseComboBoxItem
import app.addaddress.CountryDataRequestHelper

internal class CityLoadJob(private val m: FastDeliveryDisasterViewModel) {
    suspend fun run() {
        val holder = CountryDataRequestHelper(m.repository, 1).loadRequest(m, true)
        val data = ArrayList<BaseComboBoxItem>()
        if (holder is DataHolder.Success) {
            (holder.body as CityEntity).cities.forEach { city ->
                val id = city.id
                val name = city.name
                val cityId = city.cityId
                // A city that lacks an id, a name or a city id is dropped.
                if (id != null && name != null && cityId != null) {
                    data.add(BaseComboBoxItem(id.toInt(), name, cityId.toInt()))
                }
            }
        }
        // This is posted on every outcome, so a failed load still sends an empty list.
        m.disasterData.postValue(data)
    }
}
