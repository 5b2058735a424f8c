package checkout

import app.basket.actions.CheckoutApiRepository
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.CheckOrderPayuRoRequest
import kotlinx.coroutines.delay

class CheckOrderPayuRoHelper(
    private val orderId: String,
    private val removeItemJob: Boolean?,
    private val repository: CheckoutApiRepository
) : RequestHelper() {

    override suspend fun createNetworkRequest(): Any? {
        val request = CheckOrderPayuRoRequest(orderId)
        // When removeItemJob is true, the status check waits one second. Null or false checks at
        // once.
        if (removeItemJob == true) {
            delay(1000)
        }
        return repository.apiService.checkOrderRo(request)
    }

    /**
     * Order status never comes from the database, so every call goes to the network.
     */
    override suspend fun dbQuery(): Any? = null
    override suspend fun isFromDb(): Any? = false

}
