package checkout

import app.basket.actions.MiscRequestHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.OrderContractEntity
import com.belrator.android.network.model.payment.PaymentMethod
import com.belrator.android.network.request.OrderContractRequest
import com.belrator.android.ui.checkout.CheckoutViewModel

class SubmitOrderContractJob(
    private val viewModel: CheckoutViewModel,
    private val useWallet: Boolean,
    private val items: List<Int>?,
    private val paymentMethod: PaymentMethod?,
    private val installments: Int,
    private val cardId: String?,
    private val orderReference: String?
) {

    suspend fun execute() {

        // The billing customer id is the fallback when no new billing address has been added.
        val billingIndexCustomer = viewModel.billingAddressCustomerId

        // A newly added billing address is sent as -1
        val addAddressIndex = viewModel.addedBillingAddress.value?.let { -1 }
            ?: billingIndexCustomer

        val shipAddIndex = viewModel.shippingAddressCustomerId
        val delMethod = viewModel.deliveryMethodId
        // An empty item list is sent as null, the same as no list.
        val items = items?.takeIf { it.isNotEmpty() }
        val scoi = viewModel.shippingCompanyId

        // The wallet takes precedence: the chosen payment method, installments and card id are
        // ignored when it is used.
        if (useWallet) {
            viewModel.orderRequest = OrderContractRequest(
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

            // A null or unmatched payment type leaves viewModel.orderRequest as it was, and that
            // earlier value is the one sent below.
            if (paymentMethod?.type == "WIRE") {
                viewModel.orderRequest = OrderContractRequest(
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
                viewModel.orderRequest = OrderContractRequest(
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
                // Only card payments carry installments and a card id.
                viewModel.orderRequest = OrderContractRequest(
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
        // Reads viewModel.orderRequest, so it has to run after the assignments above.
        val res = MiscRequestHelper(
            viewModel.repository,
            orderReference,
            1,
            viewModel.orderRequest
        ).loadRequest(viewModel, true)

        // A failed request leaves shippingLiveData unchanged.
        if (res is DataHolder.Success<*>) {
            viewModel.shippingLiveData.postValue(res.body as OrderContractEntity?)
        }
    }
}
