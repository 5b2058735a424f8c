package quicklook

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetAddToCartEntity
import com.belrator.android.ui.productlist.v2.QuickLookViewModel
import events.CartCountEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body launched by the quick look's add-to-basket button: adds quantity of the chosen
 * size to the basket. On success the new basket count goes out on the event bus and the answer to
 * quickLookResult; any other result goes to quickLookError. A missing id is sent as 0. The last
 * argument (the completion of a compiled lambda) is unused.
 */
class QuickLookCoroutine(
    private val viewModel: QuickLookViewModel,
    private val modelId: Int?,
    private val optionId: Int?,
    private val productId: Int?,
    private val quantity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { addToBasket() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun addToBasket() {
        val response = viewModel.repository.fetchPagedList(modelId ?: 0, optionId ?: 0, productId ?: 0, quantity, viewModel)
        if (response is DataHolder.Success) {
            EventBus.getDefault().post(CartCountEvent((response.body as GetAddToCartEntity).shoppingCartItemCount))
            viewModel.quickLookResult.postValue(response.body)
        } else {
            viewModel.quickLookError.postValue(response)
        }
    }
}
