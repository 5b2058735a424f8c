/*
 * Loads the basket by sending the given item strings through RequestHelper and, on success, pushes
 * the returned GetBasketEntity into the view model's live data and message fields. Any result that
 * is not a success leaves the view model untouched.
 */
package app.basket.actions

import com.belrator.android.LcwApplication
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetBasketEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.basket.BasketViewModel

internal class BasketLoadTask(
    private val model: BasketViewModel,
    private val items: ArrayList<String>,
) {

    suspend fun run() {
        val repository = model.repository
        // When environmentIndex is 1 or below, the request carries a null delivery id; otherwise
        // it sends the id saved in preferencesHelper.
        val result = if (LcwApplication.environmentIndex <= 1) {
            RequestHelper.loadRequest(
                MiscRequestHelper(items, null, 0, repository),
                model,
                true
            ) as DataHolder<GetBasketEntity>
        } else {
            val deliveryId = model.preferencesHelper.getDeliveryId()
            RequestHelper.loadRequest(
                MiscRequestHelper(items, deliveryId, 0, repository),
                model,
                true
            ) as DataHolder<GetBasketEntity>
        }
        when (result) {
            is DataHolder.Success -> {
                model.liveData.postValue(result.body)
                result.body.shoppingCart?.cargoProgressMessages?.let { model.joinListToField(it, model.textField) }
                result.body.shoppingCart?.campaignMessages?.let { model.joinListToField(it, model.titleField) }
                // maxCount takes the shopping cart id, or null when the response has no cart; the
                // refresh and update tasks later send it as maxCount ?: 0.
                model.maxCount = result.body.shoppingCart?.shoppingCartId
                model.items = result.body.shoppingCart?.warningMessages
            }
            else -> Unit
        }
    }
}
