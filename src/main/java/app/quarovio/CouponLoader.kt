/*
 * Requests coupon data through RequestHelper and posts the coupon list to the view model's
 * discounts LiveData. A null or empty list is replaced by a new empty list, and a non-success
 * response posts nothing.
 */
package app.quarovio

import app.actions.ServiceRequest
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.QuaroVioEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.profile.quarovio.QuaroVioViewModel

suspend fun loadCoupons(viewModel: QuaroVioViewModel) {
    val response = RequestHelper.loadRequest(
        ServiceRequest(viewModel.repository, 14),
        viewModel,
        true,
        false
    )
    if (response is DataHolder.Success) {
        (response.body as QuaroVioEntity).couponList?.takeIf { it.isNotEmpty() }?.let {
            viewModel.discounts.postValue(it)
        } ?: run {
            viewModel.discounts.postValue(ArrayList<Any>())
        }
    }
}
