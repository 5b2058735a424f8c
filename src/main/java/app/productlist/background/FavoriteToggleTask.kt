/*
 * Toggles a product's favorite state through a request. On success it broadcasts the new favorite
 * count, tags a wishlist add or remove for viewModel.selectedProduct, and publishes the response
 * data to loadingState. A failed request changes nothing.
 */
package app.productlist.background

import events.FavoriteCountEvent
import app.insider.InsiderTracking
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.AddOrRemoveFavoriteEntitiy
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.productlist.ProductListViewModel
import checkout.ProductRequestHelper
import org.greenrobot.eventbus.EventBus

suspend fun favoriteToggleTask(
    viewModel: ProductListViewModel,
    productId: Int
) {
    val task = RequestHelper
        .loadRequest(
            ProductRequestHelper(
                productId,
                3,
                viewModel.productRepository
            ),
            viewModel, true
        )
    if (task is DataHolder.Success) {
        // A missing data object posts a count of 0.
        EventBus.getDefault().post(FavoriteCountEvent((task.body as AddOrRemoveFavoriteEntitiy).data?.favListItemCount ?: 0))
        (task.body as AddOrRemoveFavoriteEntitiy).data?.let {
            if (it.favourited) {
                InsiderTracking.tagWishlistAdded(viewModel.selectedProduct)
            } else {
                InsiderTracking.tagWishlistRemoved(viewModel.selectedProduct)
            }
        }
        // postValue allows this to run off the main thread; missing data is posted as null.
        viewModel.loadingState.postValue((task.body as AddOrRemoveFavoriteEntitiy).data)
    }
}
