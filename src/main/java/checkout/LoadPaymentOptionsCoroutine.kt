/*
 * Runs CheckOrderPayuRoHelper with the total price and the verification flag in the view model's
 * scope and posts a successful body to messageEvent; any other result posts nothing from this
 * function.
 */
package checkout

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.checkout.CheckoutViewModel

internal fun loadPaymentOptionsCoroutine(
  checkoutViewModel: CheckoutViewModel,
  totalPrice: String,
  isUserVerfied: Boolean?
) {
  checkoutViewModel.viewModelScope.launch {
    val response =
      RequestHelper.loadRequest(
        // the PayU order's status, looked up by its number
        CheckOrderPayuRoHelper(totalPrice, isUserVerfied, checkoutViewModel.repository),
        checkoutViewModel,
        true
      )

    when (response) {
      is DataHolder.Success<*> -> checkoutViewModel.messageEvent.postValue(response.body)
      else -> {}
    }
  }
}
