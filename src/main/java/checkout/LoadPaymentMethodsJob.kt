/*
 * Loads the payment methods for the checkout held in the view model, built from its billing,
 * shipping, shipping-company and delivery selections plus any coupons. On success it publishes the
 * result to installmentLiveData and hands it to setPaymentMethod, in that order.
 */
package checkout

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.PaymentMethodsEntity
import com.belrator.android.ui.checkout.CheckoutViewModel

class LoadPaymentMethodsJob(
    private val viewModel: CheckoutViewModel,
    private val coupons: List<String>?
) {

    suspend fun execute() {

        // Every input is read once here before the request starts, so later changes in the view
        // model do not affect this call.
        val delMethod = viewModel.deliveryMethodId
        val repository = viewModel.repository
        val scoi = viewModel.shippingCompanyId
        val shipAddId = viewModel.shippingAddressCustomerId
        val addressId = viewModel.billingAddressCustomerId
        val config = viewModel.preferencesHelper.config
        // Corvus payments use the v5 endpoint, everything else v3
        val t = if (config?.paymentConfig?.isCorvusActive == true) "v5" else "v3"
        // A null coupon list is passed through unchanged to the request helper.
        val res = PaymentOrSearchRequestHelper(
            addressId, shipAddId, coupons, scoi, delMethod, repository, t
        ).loadRequest(viewModel, true)

        // A result other than success leaves installmentLiveData and the selected payment method
        // as they were.
        if (res is DataHolder.Success<*>) {
            viewModel.installmentLiveData.postValue(res.body as PaymentMethodsEntity?)
            viewModel.setPaymentMethod((res.body as PaymentMethodsEntity?)!!)
        }
    }
}
