/*
 * Requests the address locations under a city, district and neighborhood and posts them to the
 * view model's errorLiveData; a failed request posts nothing.
 */
package app.checkout.deliverypoint

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GlobalAddressEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointViewModel

object LoadLocationsCoroutine {

    suspend fun load(viewModel: NewDeliveryPointViewModel, cityId: Int?, districtId: Int?, neighborhoodId: Int?) {
        val request = AddressOrPreRegisterHelper(viewModel.checkoutRepository, cityId, districtId, neighborhoodId, 0)
        val holder = RequestHelper.loadRequest(request, viewModel, true)
        if (holder is DataHolder.Success<*>) {
            val body = holder.body
            // postValue rather than setValue lets the list be delivered from a background
            // coroutine, and the body must be a GlobalAddressEntity for the cast to hold.
            viewModel.errorLiveData.postValue((body as GlobalAddressEntity).locationEntities)
        }
    }
}
