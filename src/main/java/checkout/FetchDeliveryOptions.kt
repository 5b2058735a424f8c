/*
 * Requests delivery options for a shipping company id, which may be null, and spreads a successful
 * response across the view model. A reservation message, if present, is posted first. When options
 * exist, the entity goes to a shared CheckoutViewModel2 LiveData and to setDeliveryOptions, the
 * non-null methods to addressLiveData, and the active cargo company id into shippingCompanyId.
 * Failures change nothing.
 */
package checkout

import app.checkout.CheckoutViewModel2
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetDeliveryOptionsEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.deliveryoption.DeliveryMethodData
import com.belrator.android.ui.checkout.CheckoutViewModel

class FetchDeliveryOptions(
    private val cViewModel: CheckoutViewModel,
    private val shippingCompanyId: Int?
) {
    suspend operator fun invoke() {
        RequestHelper.loadRequest(
            ApiRequestDispatcher(3, cViewModel.repository, shippingCompanyId),
            cViewModel,
            true
        ).also { response ->
            when (response) {
                is DataHolder.Success -> {
                    val res = (response.body as GetDeliveryOptionsEntity)
                    // A reservation message (the basket was cut to the stock left) is told on
                    // cardLiveData; the options of the cut basket still follow it.
                    if (res.reservationMessage != null) {
                        cViewModel.cardLiveData.postValue(res.reservationMessage)
                    }
                    @Suppress("SENSELESS_COMPARISON")
                    if (res.deliveryOptions != null) {
                        CheckoutViewModel2.deliveryOptions.postValue(res)
                        cViewModel.setDeliveryOptions(res)
                        // Both branches add the item, so the list holds the non-null entries in
                        // received order; displayOrder does not change the result.
                        val list = arrayListOf<DeliveryMethodData>()
                        res.deliveryOptions.deliveryMethodData?.forEach {
                            if (it != null && it.displayOrder == 0) {
                                list.add(it)
                            } else if (it != null) {
                                list.add(it)
                            }
                        }
                        cViewModel.addressLiveData.postValue(list)
                        // Overwrites the id given to this call, so SaveCheckoutAddress later sends
                        // the company this response marks as active.
                        cViewModel.shippingCompanyId = res.activeCargoCompanyId
                    }
                }

                else -> {
                }
            }
        }
    }
}
