/*
 * Inserts a pick point address through RequestHelper and the checkout repository's api service. On
 * Success, one of two things happens. A status code of 2002 sends the server message to
 * eventChannel. Any other code, or a null status, stores the returned address on the view model
 * and starts setting it as the shipping address. A non-Success response does nothing.
 */
package app.checkout.deliverypoint

import androidx.lifecycle.viewModelScope
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.AddressRequest
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointViewModel
import kotlinx.coroutines.launch

internal suspend fun insertPickPointAddress(
    viewModel: NewDeliveryPointViewModel,
    request: AddressRequest,
) {
    val repository = viewModel.checkoutRepository
    val response = RequestHelper.loadRequest(
        { repository.apiService.insertGlobalAddress(request) },
        viewModel,
        true,
        false
    )
    if (response is DataHolder.Success) {
        // Status 2002 only posts the server message; otherwise the returned address is used.
        if (response.body.status?.code != null && response.body.status?.code == 2002) {
            // The message itself may be null, and it is posted as is.
            viewModel.eventChannel.postValue(response.body.status?.message)
        } else {
            // The address is stored on the view model before the shipping step is launched.
            viewModel.setInsertedPickPointAddress(response.body.address)
            val address = response.body.address
            // The shipping address step runs in its own coroutine, so this function returns
            // without waiting for it.
            viewModel.viewModelScope.launch {
                SetShippingAddressSuspend(
                    viewModel,
                    address,
                    null
                ).invokeSuspend(Unit)
            }
        }
    }
}
