/*
 * Fetches the e-commerce summary through ApiRequestHelper with request code 4. On success it posts
 * cart and favourite counts to the default EventBus and stores two body values in static
 * LcwApplication fields. A non-success or null response changes nothing.
 */
package com.belrator.android.base

import com.belrator.android.LcwApplication
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.ECommerceSummaryEntity
import events.CartCountEvent
import events.FavoriteCountEvent
import org.greenrobot.eventbus.EventBus
import app.home.data.ApiRequestHelper

class CartSummaryLoader(private val viewModel: BaseViewModel) {

    suspend fun load() {
        when (val response =
            ApiRequestHelper(viewModel.initRepository, 4)
                .loadRequest(viewModel, false, false) as DataHolder<ECommerceSummaryEntity>?) {
             is DataHolder.Success -> {
                 // publish cart and favourite counts
                 EventBus.getDefault().post(CartCountEvent(response.body.shoppingCartItemCount ?: 0))
                 // A null count is published as 0, so subscribers always get a number.
                 EventBus.getDefault().post(FavoriteCountEvent(response.body.favListItemCount ?: 0))
                 LcwApplication.startedActivities = response.body.shoppingCartItemCount ?: 0
                 LcwApplication.stoppedActivities = response.body.favoriteListId ?: 0
            }
            else -> {}
        }
    }
}
