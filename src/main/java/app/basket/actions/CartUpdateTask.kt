/*
 * Sends sellerId, colorId, sizeId and productIds through UpdateCartItemRequestHelper, keeping the
 * DataHolder in the shared Ref for the caller. On success it refreshes live data, the text and
 * title fields and maxCount as the other cart tasks do, then reports to Insider. Other results
 * only replace the Ref's value.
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

internal class CartUpdateTask(
    private val holderRef: Ref.ObjectRef<DataHolder<GetBasketEntity>?>,
    private val viewModel: BasketViewModel,
    private val sellerId: Int,
    private val colorId: Int,
    private val sizeId: Int,
    private val productIds: List<String>,
) {

    suspend fun run() {
        // When environmentIndex is 1 or below the first argument is 0; otherwise it is the
        // delivery id from preferencesHelper.
        holderRef.element = if (LcwApplication.environmentIndex <= 1) {
            val repository = viewModel.repository
            // maxCount ?: 0 falls back to 0 when no earlier success has set a cart id.
            RequestHelper.loadRequest(
                UpdateCartItemRequestHelper(
                    0,
                    viewModel.maxCount ?: 0,
                    sellerId,
                    colorId,
                    sizeId,
                    productIds,
                    repository,
                ),
                viewModel,
                true
            ) as DataHolder<GetBasketEntity>
        } else {
            val deliveryId = viewModel.preferencesHelper.getDeliveryId()
            val repository = viewModel.repository
            RequestHelper.loadRequest(
                UpdateCartItemRequestHelper(
                    deliveryId,
                    viewModel.maxCount ?: 0,
                    sellerId,
                    colorId,
                    sizeId,
                    productIds,
                    repository,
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
                // maxCount is overwritten by shoppingCartId and becomes null if the response has
                // no cart, so the next request sends 0.
                viewModel.maxCount = result.body.shoppingCart?.shoppingCartId
                // Unlike CartRefreshTask, a null cart or null item list triggers neither call. An
                // empty list calls only cartCleared, and a non-empty one calls only visitCartPage.
                result.body.shoppingCart?.shoppingCartItemList?.let {
                    if (it.isEmpty()) {
                        Insider.Instance.cartCleared()
                    } else {
                        InsiderTracking.visitCartPage(it)
                    }
                }
            }
            else -> Unit
        }
    }
}
