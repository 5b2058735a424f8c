/*
 * Runs the add-to-cart request through RequestHelper with the view model's repository and reports
 * the outcome. On success it posts the cart item count on EventBus as a CartCountEvent, and posts
 * the response body to both sizes and errorState. An error that carries a message posts its popup
 * body to closeEvent.
 */
package app.share

import events.CartCountEvent
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetAddToCartEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.favorite.SizeBottomSheetViewModel
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

class AddToCartRequestCoroutine(
    val viewModel: SizeBottomSheetViewModel,
    val modelId: Int,
    val sizeId: Int,
    val pageNo: Int,
    val pageSize: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = this.viewModel
        val result = RequestHelper.loadRequest(
            AddToCartHelper(pageNo, pageSize, modelId, sizeId, viewModel.repository),
            viewModel,
            true,
            false
        )

        // Any other DataHolder outcome posts nothing and sends no event.
        if (result is DataHolder.Success<*>) {
            EventBus.getDefault().post(CartCountEvent((result.body as GetAddToCartEntity).shoppingCartItemCount))
            viewModel.sizes.postValue(result.body)
            viewModel.errorState.postValue((result.body as GetAddToCartEntity))
        } else if (result is DataHolder.ErrorWithMessage<*>) {
            viewModel.closeEvent.postValue(result.popUp.body)
        }
    }
}
