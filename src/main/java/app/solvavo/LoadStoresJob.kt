/*
 * Fetches the stores for a warehouse and city, then posts them on itemsResult, which the fragment
 * uses to refill its store list and step summary. A response whose status code is 2044 posts an
 * empty list instead of storeList. Results other than Success post nothing.
 */
package app.solvavo

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.WareHouseStoreRequest
import com.belrator.android.ui.home.solvavo.ComeAndGetItNowViewModel

suspend fun loadStores(viewModel: ComeAndGetItNowViewModel, warehouseId: Int?,warehouseCityId:Int?) {
    viewModel.repository.let {
        when (val dataHolder = RequestHelper.loadRequest({ it.fetchWareHouseStores(WareHouseStoreRequest(
            warehouseId,
            warehouseCityId
        )) }, viewModel,true,false)) {
            is DataHolder.Success -> {
                val status = dataHolder.body.status
                // A null status fails this test, so storeList is posted as received.
                if (status?.code == 2044) {
                    viewModel.itemsResult.postValue(ArrayList<Any>())
                } else {
                    viewModel.itemsResult.postValue(dataHolder.body.storeList)
                }
            }
            else -> {}
        }
    }
}
