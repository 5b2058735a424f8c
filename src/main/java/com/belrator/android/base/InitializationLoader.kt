/*
 * Issues the same code-5 initialization request as the guest-token loader. On success it posts the
 * guest session id first, then broadcasts cart and favourite counts on the default EventBus. A
 * non-success or null response changes nothing.
 */
package com.belrator.android.base

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.InitializationEntity
import events.CartCountEvent
import events.FavoriteCountEvent
import org.greenrobot.eventbus.EventBus
import app.home.data.ApiRequestHelper

class InitializationLoader(private val viewModel: BaseViewModel) {

    suspend fun load() {

        when (val response =
            ApiRequestHelper(viewModel.initRepository, 5).loadRequest(viewModel, false, false) as DataHolder<InitializationEntity>?) {
             is DataHolder.Success -> {
                 viewModel.guestToken.postValue(response.body.guestSessionId)
                 // publish cart and favourite counts
                 EventBus.getDefault().post(CartCountEvent(response.body.shoppingCartItemCount ?: 0))
                 // A missing favourite count is sent as 0, matching the cart count above.
                 EventBus.getDefault().post(FavoriteCountEvent(response.body.favListItemCount ?: 0))
            }
            else -> {}
        }
    }
}
