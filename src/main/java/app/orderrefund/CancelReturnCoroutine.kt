package app.orderrefund

import app.quarovio.ApiRequestDispatcher
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.OrderReturnEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.OrderReturnCancelRequest
import com.belrator.android.ui.profile.orderrefundlist.OrderRefundListViewModel

// Cancels a return and publishes the updated list on success.
suspend fun cancelReturnCoroutine(
    viewModel: OrderRefundListViewModel,
    returnId: Int
) {
    // Unlike the initial load, this request runs with withLoader = true.
    val holder = RequestHelper.loadRequest<OrderReturnEntity>(
        ApiRequestDispatcher(
            1,
            viewModel.repository,
            OrderReturnCancelRequest(returnId)
        ),
        viewModel,
        withLoader = true
    )
    // On success the response carries the whole list, which replaces refunds instead of dropping
    // one item locally. On failure the list is left unchanged.
    if (holder is DataHolder.Success) {
        viewModel.refunds.postValue(
            (holder.body as OrderReturnEntity).orderReturns
        )
    }
}
