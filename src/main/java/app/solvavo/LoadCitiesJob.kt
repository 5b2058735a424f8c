/*
 * Loads the cities for a shipment type, turns them into combo box items and posts them on
 * errorState, which the fragment feeds to its city box. Type 1 reads warehouses from repository,
 * and type 2 reads country data from secondaryRepository. Other types, and requests that do not
 * return Success, post nothing.
 */
package app.solvavo

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.home.solvavo.ComeAndGetItNowViewModel
import app.ui.callback.BaseComboBoxItem

suspend fun loadCities(shipmentType: Int,viewModel: ComeAndGetItNowViewModel) {

    when (shipmentType) {
        1 -> {
            val dataHolder =
                RequestHelper.loadRequest({ viewModel.repository.fetchWareHouses() }, viewModel, true, false)
            if (dataHolder is DataHolder.Success) {
                val list = ArrayList<BaseComboBoxItem>()
                for (warehouse in dataHolder.body.cities) {
                    list.add(
                        BaseComboBoxItem(
                            warehouse.cityId,
                            "${warehouse.name}"
                        )
                    )
                }
                viewModel.errorState.postValue(list)
            }
        }

        2 -> {
            val dataHolder =
                RequestHelper.loadRequest({ viewModel.secondaryRepository.countryDataRequest() }, viewModel, true, false)
            if (dataHolder is DataHolder.Success) {
                val list = ArrayList<BaseComboBoxItem>()
                for (warehouse in dataHolder.body.cities) {
                    val id = warehouse.id
                    val name = warehouse.name
                    val cityId = warehouse.cityId
                    // Entries missing id, name or cityId are dropped. The rest have their ids
                    // converted with toInt, and cityId becomes the item's third value.
                    if (id != null && name != null && cityId != null) {
                        list.add(BaseComboBoxItem(id.toInt(), name, cityId.toInt()))
                    }
                }
                viewModel.errorState.postValue(list)
            }
        }
    }
}
