/*
 * Requests the basket through ShoppingRequestHelper and stores the DataHolder in the caller's
 * shared Ref, so the caller can inspect the outcome after run returns. On success it updates the
 * same view model fields as BasketLoadTask, except warning messages, and reports the cart item
 * list to InsiderTracking.
 */
package app.basket.actions

import com.belrator.android.LcwApplication
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetBasketEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.basket.BasketViewModel
import kotlin.jvm.internal.Ref
import app.insider.InsiderTracking

internal class CartMessagesTask(
    private val holderRef: Ref.ObjectRef<DataHolder<GetBasketEntity>?>,
    private val viewModel: BasketViewModel,
) {

    suspend fun run() {
        // The holder is written before the success check, so a failed result also replaces any
        // earlier value in the Ref.
        holderRef.element = if (LcwApplication.environmentIndex <= 1) {
            val repository = viewModel.repository
            RequestHelper.loadRequest(
                ShoppingRequestHelper(
                    repository,
                    0,
                    1,
                ),
                viewModel,
                true
            ) as DataHolder<GetBasketEntity>
        } else {
            // Outside environmentIndex 1 and below, the saved delivery id replaces the fixed 0
            // sent in the first branch.
            val deliveryId = viewModel.preferencesHelper.getDeliveryId()
            val repository = viewModel.repository
            RequestHelper.loadRequest(
                ShoppingRequestHelper(
                    repository,
                    deliveryId,
                    1,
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
                // Tracking is skipped when the cart or its item list is null, but an empty list is
                // still passed on.
                result.body.shoppingCart?.shoppingCartItemList?.let { InsiderTracking.visitCartPage(it) }
            }
            else -> Unit
        }
    }
}
