/*
 * Fetches order detail from the repository by type, page and limit instead of an order id. On
 * success it posts the detail to the same orderDetail LiveData used by the id-based request. Any
 * other result leaves that LiveData unchanged.
 */
package app.orderdetail

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.OrderDetailEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel

class OrderDetailParamsLoader(
    private val viewModel: OrderDetailViewModel,
    private val queryType: Int,
    private val queryPage: Int,
    private val queryLimit: Int,
) {

    suspend fun load() {
        when (val result = RequestHelper.loadRequest(
            { viewModel.repository.getOrderDetail(queryType, queryPage, queryLimit) },
            viewModel,
            true,
        )) {
            is DataHolder.Success -> {
                // The cast assumes a successful body is always an OrderDetailEntity.
                viewModel.orderDetail.postValue((result.body as OrderDetailEntity).orderDetail)
            }
            else -> {
            }
        }
    }
}
