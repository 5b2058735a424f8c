package app.orderrefund

import app.actions.ServiceRequest
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.OrderReturnEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.orderrefundlist.OrderRefundListViewModel

// Loads the order returns and publishes them on success.
suspend fun loadReturnsCoroutine(viewModel: OrderRefundListViewModel) {
    // Runs with withLoader = false. Any holder other than Success is ignored, so refunds keeps its
    // previous value.
    val holder = RequestHelper.loadRequest<OrderReturnEntity>(
        ServiceRequest(
            viewModel.repository, 15
        ),
        viewModel,
        withLoader = false
    )
    if (holder is DataHolder.Success) {
        // postValue because this coroutine may not run on the main thread. The body is assumed to
        // be an OrderReturnEntity.
        viewModel.refunds.postValue((holder.body as OrderReturnEntity).orderReturns)
    }
}
