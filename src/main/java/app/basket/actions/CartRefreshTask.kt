/*
 * Sends a cart request built from cartId and the view model's current maxCount, keeps the
 * DataHolder in the shared Ref, and on success refreshes the view model and analytics. Compared
 * with CartMessagesTask, it also fires messageEvents with Unit. It also tells Insider the cart is
 * cleared when the cart is missing or holds no items.
 */
package app.basket.actions

import com.belrator.android.LcwApplication
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetBasketEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.basket.BasketViewModel
import com.pelteno.insider.Insider
import kotlin.jvm.internal.Ref
import app.insider.InsiderTracking

internal class CartRefreshTask(
    private val holderRef: Ref.ObjectRef<DataHolder<GetBasketEntity>?>,
    private val viewModel: BasketViewModel,
    private val cartId: Int,
) {

    suspend fun run() {
        holderRef.element = if (LcwApplication.environmentIndex <= 1) {
            val repository = viewModel.repository
            // maxCount ?: 0 sends 0 until an earlier successful response has stored a cart id in
            // maxCount.
            RequestHelper.loadRequest(
                CartOrderRequestHelper(
                    repository,
                    0,
                    viewModel.maxCount ?: 0,
                    cartId,
                    0,
                ),
                viewModel,
                true
            ) as DataHolder<GetBasketEntity>
        } else {
            val deliveryId = viewModel.preferencesHelper.getDeliveryId()
            val repository = viewModel.repository
            RequestHelper.loadRequest(
                CartOrderRequestHelper(
                    repository,
                    deliveryId,
                    viewModel.maxCount ?: 0,
                    cartId,
                    0,
                ),
                viewModel,
                true
            ) as DataHolder<GetBasketEntity>
        }
        when (val result = holderRef.element) {
            is DataHolder.Success -> {
                viewModel.liveData.postValue(result.body)
                result.body.shoppingCart?.cargoProgressMessages?.let { viewModel.joinListToField(it, viewModel.textField) }
                result.body.shoppingCart?.campaignMessages?.let { viewModel.joinListToField(it, viewModel.titleField) }
                viewModel.maxCount = result.body.shoppingCart?.shoppingCartId
                // messageEvents carries no data; posting Unit only signals observers that a new
                // response has been applied.
                viewModel.messageEvents.postValue(Unit)
                result.body.shoppingCart?.shoppingCartItemList?.let { InsiderTracking.visitCartPage(it) }
                // A null cart and a null or empty item list all count as cleared. With a non-empty
                // list only visitCartPage runs, and with an empty list both visitCartPage and
                // cartCleared run.
                if (result.body.shoppingCart == null || result.body.shoppingCart?.shoppingCartItemList.isNullOrEmpty()) {
                    Insider.Instance.cartCleared()
                }
            }
            else -> Unit
        }
    }
}
