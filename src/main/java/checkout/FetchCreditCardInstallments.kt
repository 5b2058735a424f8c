/*
 * Sends an installment request for one card number through the view model's repository and, on
 * success, posts the response body to successEvent; other responses post nothing.
 */
package checkout

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.CreditCardInstallmentRequest
import com.belrator.android.ui.checkout.CheckoutViewModel

class FetchCreditCardInstallments(
    private val cViewModel: CheckoutViewModel,
    private val cardNumber: String
) {

    suspend operator fun invoke() {
        RequestHelper.loadRequest(
            ApiRequestDispatcher(
                2, cViewModel.repository, CreditCardInstallmentRequest(cardNumber)
            ),
            cViewModel,
            false
        ).also { response ->
            when (response) {
                is DataHolder.Success -> {
                    // The body is posted as it is, without a cast, so observers must handle its
                    // type.
                    cViewModel.successEvent.postValue(response.body)
                }

                else -> {
                }
            }
        }
    }
}
