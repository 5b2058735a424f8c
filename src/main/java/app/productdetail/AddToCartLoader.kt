/*
 * Sends the chosen product, size, colour and quantity through repository.fetchPagedList and reads
 * a successful body as an add-to-cart response. On success it broadcasts the new cart item count
 * on the default EventBus and posts the whole response to productStock. Other results do nothing
 * here.
 */
package app.productdetail

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetAddToCartEntity
import com.belrator.android.ui.productdetail.ProductDetailViewModel
import events.CartCountEvent
import org.greenrobot.eventbus.EventBus

class AddToCartLoader(
    private val viewModel: ProductDetailViewModel,
    private val productId: Int,
    private val sizeId: Int,
    private val selectedColor: Int,
    private val selectedQty: Int,
) {

    suspend fun load() {
        when (val result = viewModel.repository.fetchPagedList(productId, sizeId, selectedColor, selectedQty, viewModel)) {
            is DataHolder.Success -> {
                // Subscribers to CartCountEvent receive the count from the response.
                EventBus.getDefault().post(CartCountEvent((result.body as GetAddToCartEntity).shoppingCartItemCount))
                viewModel.productStock.postValue(result.body)
            }
            else -> {
            }
        }
    }
}
