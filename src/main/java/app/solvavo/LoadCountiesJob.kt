/*
 * Loads the counties for a warehouse and posts them as combo box items on loadingState2, which the
 * fragment shows in its county box. Type 1 uses repository with a WareHouseCountiesRequest, and
 * type 2 uses secondaryRepository with a CountiesRequest. Each gets the same possibly null
 * warehouseId. Other types and requests that do not return Success post nothing.
 */
package app.solvavo

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.CountiesRequest
import com.belrator.android.network.request.WareHouseCountiesRequest
import com.belrator.android.ui.home.solvavo.ComeAndGetItNowViewModel
import app.ui.callback.BaseComboBoxItem

suspend fun loadCounties(shipmentType: Int,viewModel: ComeAndGetItNowViewModel,warehouseId: Int?) {

    when (shipmentType) {
        1 -> {
            viewModel.repository.let {
                val dataHolder =
                    RequestHelper.loadRequest({ it.fetchWareHouseCounties(WareHouseCountiesRequest(warehouseId)) }, viewModel, true, false)
                if (dataHolder is DataHolder.Success) {
                    val list = ArrayList<BaseComboBoxItem>()
                    // A null county list still posts an empty list, which clears the county box
                    // rather than keeping old entries.
                    if (dataHolder.body.counties != null) {
                        for (warehouse in dataHolder.body.counties!!) {
                            list.add(BaseComboBoxItem(warehouse.countyId, warehouse.name))
                        }
                    }
                    viewModel.loadingState2.postValue(list)
                }
            }
        }

        2 -> {
            viewModel.secondaryRepository.let {
                val dataHolder =
                    RequestHelper.loadRequest({ it.countiesRequest(CountiesRequest(warehouseId)) }, viewModel, true, false)
                if (dataHolder is DataHolder.Success) {
                    val list = ArrayList<BaseComboBoxItem>()
                    if (dataHolder.body.counties != null) {
                        for (warehouse in dataHolder.body.counties!!) {
                            val id = warehouse.id
                            val name = warehouse.name
                            val countyId = warehouse.countyId
                            // Entries lacking id, name or countyId are skipped. The others are
                            // converted with toInt, and countyId becomes the item's third value.
                            if (id != null && name != null && countyId != null) {
                                list.add(BaseComboBoxItem(id.toInt(), name, countyId.toInt()))
                            }
                        }
                    }
                    viewModel.loadingState2.postValue(list)
                }
            }
        }
    }
}
