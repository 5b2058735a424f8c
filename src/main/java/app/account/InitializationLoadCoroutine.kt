/*
 * Loads initialization data through ServiceRequest and publishes it only on success: the
 * InitializationEntity goes to loginState, and the cart and favorite counts go out as EventBus
 * events, using 0 for a null count. A null or error result is ignored.
 */
package app.account

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.InitializationEntity
import com.belrator.android.ui.login.AccountViewModel
import app.actions.ServiceRequest
import events.CartCountEvent
import events.FavoriteCountEvent
import org.greenrobot.eventbus.EventBus

suspend fun AccountViewModel.initializationLoad() {

    val initializationResponse = ServiceRequest(accountRepository, 4).loadRequest(this, false, false) as DataHolder<InitializationEntity>?
    if (initializationResponse != null) {
        if (initializationResponse is DataHolder.Success) {
            loginState.postValue(initializationResponse.body)
            EventBus.getDefault().post(CartCountEvent(initializationResponse.body.shoppingCartItemCount ?: 0))
            EventBus.getDefault().post(FavoriteCountEvent(initializationResponse.body.favListItemCount ?: 0))
        }
    }
}
