package com.belrator.android.ui.profile.orderlist

import androidx.lifecycle.viewModelScope
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.order.Order
import com.belrator.android.network.request.OrderHistoryRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads one page of the order history. pageIndex becomes the total order count the service
 * reports, and orders gets the page's orders; a failure posts nothing.
 */
suspend fun OrderListViewModel.orderPageLoad(page: Int, pageSize: Int) {
    // Only the first page shows the loading dialog; later pages load while the list scrolls.
    val holder = RequestHelper.loadRequest({ repository.apiService.getOrderList(OrderHistoryRequest(page, pageSize)) }, this, page == 1)
    if (holder is DataHolder.Success) {
        pageIndex = holder.body.totalOrderCount
        orders.postValue(holder.body.orders ?: ArrayList<Order>())
    }
}

/** Starts orderPageLoad in the view model's scope. */
fun OrderListViewModel.fetchOrders(page: Int, pageSize: Int): Job = viewModelScope.launch { orderPageLoad(page, pageSize) }
