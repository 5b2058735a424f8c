package app.productdetail

import com.belrator.android.ui.productdetail.ProductDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Closes the product's size sheet, when it is open, on the main thread while the installment
 * page opens over the screen. The second argument (a compiled lambda's completion) is unused.
 */
class BasketCoroutineBlock(private val fragment: ProductDetailFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) {
    suspend fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) = withContext(Dispatchers.Main) {
        if (!fragment.bottomSheetVisible) fragment.toggleSheet()
    }
}
