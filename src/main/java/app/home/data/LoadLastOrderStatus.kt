package app.home.data

import com.belrator.android.network.entity.LastOrderStatusEntity
import com.belrator.android.network.entity.LastOrderStatusValue
import com.belrator.android.network.entity.LastOrderStatusValues
import com.belrator.android.ui.home.HomeViewModel

/**
 * Posts one LastOrderStatusValue per returned status. A failed response posts nothing, while a
 * missing data or status list still posts an empty list.
 */
suspend fun loadLastOrderStatus(viewModel: HomeViewModel) {
    val response = ApiRequestHelper(viewModel.repository, 3).loadRequest(viewModel, true, false)

    if (response is com.belrator.android.network.data.DataHolder.Success) {
        val dateFormatter = android.support.v4.media.session.j_2(25)
        val orderList  = java.util.ArrayList<LastOrderStatusValue>()
        val entity = response.body as LastOrderStatusEntity

        // A null status still produces an item, with an empty description, order number and
        // shipment number.
        entity.data?.customerOrderStatuses?.forEach { status ->
            val item = LastOrderStatusValue(
                status?.shippingListStatusDescription.orEmpty(),
                status?.orderNumber.orEmpty(),
                status?.shipmentNo.orEmpty(),
                android.support.v4.media.session.j_2.k(dateFormatter, status?.orderDate),
                status
            )
            orderList.add(item)
        }

        viewModel.eventClicks.postValue(LastOrderStatusValues(orderList))
    }
}
