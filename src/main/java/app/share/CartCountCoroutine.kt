/*
 * Sends the product, colour, size and quantity through repository.fetchPagedList and, only on
 * success, broadcasts the returned cart item count on the default EventBus, then posts the same
 * body to emptyState.
 */
package app.share

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetAddToCartEntity
import com.belrator.android.ui.favorite.FavoriteViewModel
import events.CartCountEvent
import org.greenrobot.eventbus.EventBus

suspend fun FavoriteViewModel.updateCartCount(
    productId: Int,
    colorId: Int,
    sizeId: Int,
    quantity: Int
) {
    val response = repository.fetchPagedList(
        productId,
        colorId,
        sizeId,
        quantity,
        this
    )
    // A success body is cast to GetAddToCartEntity without a check, so any other body type throws
    // here.
    if (response is DataHolder.Success) {
        EventBus.getDefault().post(
            CartCountEvent(
                (response.body as GetAddToCartEntity).shoppingCartItemCount
            )
        )
        emptyState.postValue(response.body)
    }
}
