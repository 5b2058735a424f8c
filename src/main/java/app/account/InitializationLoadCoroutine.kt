package app.account

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.InitializationEntity
import com.belrator.android.ui.login.AccountViewModel
import app.actions.ServiceRequest
import events.CartCountEvent
import events.FavoriteCountEvent
import ge.e_2

suspend fun AccountViewModel.initializationLoad() {

    // A null or error result posts nothing and sends no count events.
    val initializationResponse = ServiceRequest(accountRepository, 4).loadRequest(this, false, false)
    if (initializationResponse != null) {
        if (initializationResponse is DataHolder.Success) {
            loginState.postValue(initializationResponse.body)
            // Missing counts are sent as 0 so listeners always get a number.
            e_2.b().g(CartCountEvent((initializationResponse.body as InitializationEntity).shoppingCartItemCount ?: 0))
            e_2.b().g(FavoriteCountEvent((initializationResponse.body as InitializationEntity).favListItemCount ?: 0))
        }
    }
}
