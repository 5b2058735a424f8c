package app.productlist.background

import app.insider.InsiderTracking
import com.belrator.android.ui.productlist.ProductListV2Fragment
import kotlinx.coroutines.CoroutineScope

/** Reports the product last tapped on the list as removed from the wishlist. */
class UnfavoriteState(private val fragment: ProductListV2Fragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InsiderTracking.tagWishlistRemoved(fragment.selectedProduct)
    }
}
