package app.orderdetail

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.OrderDetailEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.OrderRequest
import com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel

class OrderDetailLoader(private val viewModel: OrderDetailViewModel, private val orderId: Int) {

    suspend fun load() {
        val request = OrderRequest(orderId)
        // Only Success is handled, so on any failure orderDetail keeps its previous value; the
        // cast throws if the body is not an OrderDetailEntity.
        when (val result = RequestHelper.loadRequest({ viewModel.repository.loadProductItemList(request) }, viewModel, true)) {
            is DataHolder.Success -> {
                viewModel.orderDetail.postValue((result.body as OrderDetailEntity).orderDetail)
            }
            else -> {
            }
        }
    }
}
