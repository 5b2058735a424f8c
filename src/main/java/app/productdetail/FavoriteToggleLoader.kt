/*
 * Calls repository.fetchItemById for a product and reads a successful body as an add-or-remove
 * favorite response. It then publishes the favorite count on EventBus and posts the response data
 * to productPrice.
 */
package app.productdetail

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.AddOrRemoveFavoriteEntitiy
import com.belrator.android.ui.productdetail.ProductDetailViewModel
import events.FavoriteCountEvent
import org.greenrobot.eventbus.EventBus

class FavoriteToggleLoader(private val viewModel: ProductDetailViewModel, private val productId: Int) {

    suspend fun load() {
        when (val result = viewModel.repository.fetchItemById(productId, viewModel)) {
            is DataHolder.Success -> {
                val entity = result.body as AddOrRemoveFavoriteEntitiy
                // A missing data block reports a count of 0, and productPrice then receives null.
                EventBus.getDefault().post(FavoriteCountEvent(entity.data?.favListItemCount ?: 0))
                viewModel.productPrice.postValue(entity.data)
            }
            else -> {
            }
        }
    }
}
