/*
 * Inserts a delivery store address through RequestHelper, using the checkout repository's api
 * service, after applying the view model's delivery method to the request. On Success, the first
 * returned address is set as the shipping address in a new viewModelScope coroutine. The response
 * body is then posted to stateLiveData whether or not any address came back.
 */
package app.checkout.deliverypoint

import androidx.lifecycle.viewModelScope
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.InsertDeliveryStoreAddressRequest
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointViewModel
import kotlinx.coroutines.launch

internal suspend fun insertDeliveryStoreAddress(
    viewModel: NewDeliveryPointViewModel,
    request: InsertDeliveryStoreAddressRequest,
) {
    // A known delivery method replaces the request's method. Otherwise the caller's value is
    // kept.
    viewModel.deliveryMethod?.let { request.deliveryMethod = it }

    val repository = viewModel.checkoutRepository
    val response = RequestHelper.loadRequest(
        { repository.apiService.insertDeliveryStoreCustomerAddress(request) },
        viewModel,
        true,
        false
    )

    if (response is DataHolder.Success) {
        // This check keeps the index below from throwing on an empty address list.
        if (response.body.customerAddresses.isNotEmpty()) {
            val insertedAddress = response.body.customerAddresses[0]
            // launch returns at once and is not awaited. The stateLiveData post below can
            // therefore happen before the shipping address step finishes.
            viewModel.viewModelScope.launch {
                SetShippingAddressSuspend(
                    viewModel,
                    insertedAddress,
                    null
                ).invokeSuspend(Unit)
            }
        }
        viewModel.stateLiveData.postValue(response.body)
    }
}
