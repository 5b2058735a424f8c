package productlist

import com.belrator.android.ui.productlist.ProductListFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine body launched when the product-list switch turns on: logs the list view with it on. */
class ProductListSwitchTask(
    private val fragment: ProductListFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.trackProductListView(true)
    }
}
