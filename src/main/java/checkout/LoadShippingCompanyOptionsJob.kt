/*
 * Requests shipping company options through ApiRequestDispatcher with the given request and, on
 * success, posts the returned options list to the view model's totalLiveData.
 */
package checkout

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.ShippingCompanyOptionsEntity
import com.belrator.android.network.request.ShippingCompanyOptionsRequest
import com.belrator.android.ui.checkout.CheckoutViewModel

class LoadShippingCompanyOptionsJob(
    private val viewModel: CheckoutViewModel,
    private val shippingRequest: ShippingCompanyOptionsRequest?
) {

    suspend fun execute() {
        val repository = viewModel.repository
        val res = ApiRequestDispatcher(
            4,
            repository,
            shippingRequest
        ).loadRequest(viewModel, true)

        // A result other than success posts nothing, so observers keep whatever list they last
        // received.
        if (res is DataHolder.Success<*>) {
            viewModel.totalLiveData.postValue((res.body as ShippingCompanyOptionsEntity).shippingCompanyOptions)
        }
    }
}
