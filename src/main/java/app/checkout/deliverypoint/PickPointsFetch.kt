/*
 * Requests pick points through RequestHelper and the checkout repository's api service. On Success
 * with a non-null list, it publishes the list to the class-level _pickPoints of CheckoutViewModel2
 * rather than to the passed view model.
 */
package app.checkout.deliverypoint

import app.checkout.CheckoutViewModel2
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.PickPointRequest
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointViewModel

internal suspend fun fetchPickPoints(
    viewModel: NewDeliveryPointViewModel,
    request: PickPointRequest,
) {
    val repository = viewModel.checkoutRepository
    val response = RequestHelper.loadRequest(
        { repository.apiService.getPickPoints(request) },
        viewModel,
        true,
        false
    )
    if (response is DataHolder.Success) {
        response.body.getPickPoints?.let {
            // Because _pickPoints is reached through the class name, every screen observing it
            // sees this list.
            CheckoutViewModel2._pickPoints.postValue(it)
        }
    }
}
