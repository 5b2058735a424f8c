package app.productlist.background

import app.insider.InsiderTracking
import com.belrator.android.ui.productlist.ProductListV2Fragment
import kotlinx.coroutines.CoroutineScope

/** Reports the product last tapped on the list as added to the wishlist. */
class ComeAndGetUiState(private val fragment: ProductListV2Fragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InsiderTracking.tagWishlistAdded(fragment.selectedProduct)
    }
}
