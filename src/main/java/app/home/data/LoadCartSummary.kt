/*
 * Fetches the e-commerce summary through ApiRequestHelper and, only on success, posts the cart and
 * favorite counts as EventBus events, then stores the cart count and favoriteListId in two
 * LcwApplication fields; null values become 0 and a failed response changes nothing.
 */
package app.home.data

import events.CartCountEvent
import events.FavoriteCountEvent
import com.belrator.android.LcwApplication
import com.belrator.android.network.entity.ECommerceSummaryEntity
import com.belrator.android.ui.home.HomeViewModel
import org.greenrobot.eventbus.EventBus

suspend fun loadCartSummary(viewModel: HomeViewModel) {
    val response = ApiRequestHelper(viewModel.repository, 4).loadRequest(viewModel, false, false)

    if (response is com.belrator.android.network.data.DataHolder.Success) {
        val entity = response.body as ECommerceSummaryEntity

        EventBus.getDefault().post(CartCountEvent(entity.shoppingCartItemCount ?: 0))
        EventBus.getDefault().post(FavoriteCountEvent(entity.favListItemCount ?: 0))

        LcwApplication.startedActivities = entity.shoppingCartItemCount ?: 0
        LcwApplication.stoppedActivities = entity.favoriteListId ?: 0
    }
}
