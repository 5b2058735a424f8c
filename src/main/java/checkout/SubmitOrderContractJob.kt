/*
 * Builds an order contract request from the view model's checkout selections and the chosen
 * payment option, then stores it on the view model. It sends that request through
 * MiscRequestHelper and posts a successful result to shippingLiveData. Using the wallet overrides
 * the payment method. Only the credit card variant carries installments and cardId; the other
 * types send null for both.
 */
package checkout

import app.basket.actions.MiscRequestHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetOrderContractEntity
import com.belrator.android.network.model.payment.PaymentMethod
import com.belrator.android.network.request.OrderContractRequest
import com.belrator.android.ui.checkout.CheckoutViewModel

class SubmitOrderContractJob(
    private val viewModel: CheckoutViewModel,
    private val useWallet: Boolean,
    private val items: List<String>?,
    private val paymentMethod: PaymentMethod?,
    private val installments: Int,
    private val cardId: String?,
    private val orderReference: String?
) {

    suspend fun execute() {

        // billingAddressCustomerId is used only when addedBillingAddress holds null. With any
        // added address present, a billing id of 3 is still sent as -1.
        val billingIndexCustomer = viewModel.billingAddressCustomerId

        // A newly added billing address is sent as -1
        val addAddressIndex = viewModel.addedBillingAddress.value?.let { -1 }
            ?: billingIndexCustomer

        val shipAddIndex = viewModel.shippingAddressCustomerId
        val delMethod = viewModel.deliveryMethodId
        // An empty list becomes null, so the request sees the same null as when no items were
        // passed at all.
        val items = items?.takeIf { it.isNotEmpty() }
        val scoi = viewModel.shippingCompanyId

        if (useWallet) {
            // With useWallet true, paymentMethod, installments and cardId are ignored entirely.
            viewModel.orderContractRequest = OrderContractRequest(
                addAddressIndex,
                shipAddIndex,
                "WALLET",
                null,
                null,
                items,
                scoi,
                delMethod
            )
        } else {

            // A null or unmatched payment type leaves viewModel.orderContractRequest as it was, and that
            // earlier value is the one sent below.
            if (paymentMethod?.type == "WIRE") {
                viewModel.orderContractRequest = OrderContractRequest(
                    addAddressIndex,
                    shipAddIndex,
                    "WIRE",
                    null,
                    null,
                    items,
                    scoi,
                    delMethod
                )
            } else if (paymentMethod?.type == "CASH_ON_DELIVERY") {
                viewModel.orderContractRequest = OrderContractRequest(
                    addAddressIndex,
                    shipAddIndex,
                    "CASH_ON_DELIVERY",
                    null,
                    null,
                    items,
                    scoi,
                    delMethod
                )
            } else if (paymentMethod?.type == "CREDITCARD") {
                viewModel.orderContractRequest = OrderContractRequest(
                    addAddressIndex,
                    shipAddIndex,
                    "CREDITCARD",
                    installments,
                    cardId,
                    items,
                    scoi,
                    delMethod
                )
            }

        }
        // Reads viewModel.orderContractRequest, so it has to run after the assignments above.
        val res = MiscRequestHelper(
            viewModel.repository,
            orderReference,
            1,
            viewModel.orderContractRequest
        ).loadRequest(viewModel, true)

        // A result other than success posts nothing, but the stored orderContractRequest stays on
        // the view model either way.
        if (res is DataHolder.Success<*>) {
            viewModel.shippingLiveData.postValue(res.body as GetOrderContractEntity?)
        }
    }
}
