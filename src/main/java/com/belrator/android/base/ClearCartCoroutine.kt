/*
 * Clears the cart through the repository. On success, it posts the response to
 * clearShoppingCartResponse and sends a CartCountEvent of zero. On failure, nothing is posted.
 */
package com.belrator.android.base

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.ClearShoppingCartEntity
import com.belrator.android.network.helper.RequestHelper
import events.CartCountEvent
import org.greenrobot.eventbus.EventBus

suspend fun BaseViewModel.clearCart() {
    val holder = RequestHelper.loadRequest({ initRepository.clearShoppingCart() }, this, true)
    if (holder is DataHolder.Success) {
        val body = holder.body as ClearShoppingCartEntity
        clearShoppingCartResponse.postValue(body)
        EventBus.getDefault().post(CartCountEvent(0))
    }
}
