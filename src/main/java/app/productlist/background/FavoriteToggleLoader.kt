/*
 * Sends one request for the given product through RequestHelper and, on success, posts the
 * favourite list item count on the default EventBus and posts the response data to errorState. A
 * failed or non-success result posts nothing.
 */
package app.productlist.background

import org.greenrobot.eventbus.EventBus

import checkout.ProductRequestHelper
import events.FavoriteCountEvent
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.AddOrRemoveFavoriteEntitiy
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.productlist.ProductListV2ViewModel

suspend fun ProductListV2ViewModel.loadPage(productId: Int) {
    val result = RequestHelper.loadRequest(
        ProductRequestHelper(productId, 3, productRepository),
        this, true, false
    )
    if (result is DataHolder.Success<*>) {
        val body = result.body as AddOrRemoveFavoriteEntitiy
        EventBus.getDefault()
            .post(FavoriteCountEvent(body.data?.favListItemCount ?: 0))
        errorState.postValue(body.data)
    }
}
