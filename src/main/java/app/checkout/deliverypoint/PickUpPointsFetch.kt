/*
 * Requests pick-up points with the same request type as fetchPickPoints and converts the response
 * into a pick point entity. It then posts the entity's list to the same shared _pickPoints, so
 * whichever fetch posts last sets the value.
 */
package app.checkout.deliverypoint

import app.checkout.CheckoutViewModel2
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.PickPointRequest
import com.belrator.android.network.response.PickUpPointResponseKt
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointViewModel

internal suspend fun fetchPickUpPoints(
    viewModel: NewDeliveryPointViewModel,
    request: PickPointRequest,
) {
    val repository = viewModel.checkoutRepository
    val response = RequestHelper.loadRequest(
        { repository.apiService.getPickUpPoints(request) },
        viewModel,
        true,
        false
    )
    if (response is DataHolder.Success) {
        // A null list after conversion posts nothing and leaves the previous value in place.
        PickUpPointResponseKt.toPickPointEntity(response.body).getPickPoints?.let {
            CheckoutViewModel2._pickPoints.postValue(it)
        }
    }
}
