/*
 * Loads the customer's latest order statuses and, on success, maps each one to a
 * LastOrderStatusValue holding its description, order number, shipment number and reformatted
 * date, then posts the whole list to eventClicks.
 */
package app.home.data

import com.belrator.android.network.entity.LastOrderStatusEntity
import com.belrator.android.network.entity.LastOrderStatusValue
import com.belrator.android.network.entity.LastOrderStatusValues
import com.belrator.android.ui.home.HomeViewModel

suspend fun loadLastOrderStatus(viewModel: HomeViewModel) {
    val response = ApiRequestHelper(viewModel.repository, 3).loadRequest(viewModel, true, false)

    if (response is com.belrator.android.network.data.DataHolder.Success) {
        // Service dates ("2024-03-05T14:30:00") are shown as "05.03.2024 14:30"; a date in
        // another form is shown as it came.
        val serviceDateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
        val dateFormatter = java.text.SimpleDateFormat("dd.MM.yyyy HH:mm", java.util.Locale.getDefault())
        val orderList  = java.util.ArrayList<LastOrderStatusValue>()
        val entity = response.body as LastOrderStatusEntity

        // A null data or status list skips the loop, so an empty LastOrderStatusValues is still
        // posted; a null status entry still adds an item with empty strings and a null source.
        entity.data?.customerOrderStatuses?.forEach { status ->
            val item = LastOrderStatusValue(
                status?.shippingListStatusDescription.orEmpty(),
                status?.orderNumber.orEmpty(),
                status?.shipmentNo.orEmpty(),
                status?.orderDate?.let { date -> runCatching { dateFormatter.format(serviceDateFormat.parse(date)!!) }.getOrDefault(date) }.orEmpty(),
                status
            )
            orderList.add(item)
        }

        viewModel.eventClicks.postValue(LastOrderStatusValues(orderList))
    }
}
