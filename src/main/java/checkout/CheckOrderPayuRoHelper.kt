/*
 * Fetches the PayU order-check result for one order id straight from the API and never from a
 * local store. When removeItemJob is true, it waits one second before sending.
 */
package checkout

import app.basket.actions.CheckoutApiRepository
import com.belrator.android.network.entity.CheckOrderPayuEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.CheckOrderPayuRoRequest
import kotlinx.coroutines.delay

class CheckOrderPayuRoHelper(
    private val orderId: String,
    private val removeItemJob: Boolean?,
    private val repository: CheckoutApiRepository
) : RequestHelper<CheckOrderPayuEntity>() {

    override suspend fun createNetworkRequest(): CheckOrderPayuEntity? {
        val request = CheckOrderPayuRoRequest(orderId)
        if (removeItemJob == true) {
            // A null or false removeItemJob skips this one-second pause.
            delay(1000)
        }
        return repository.apiService.checkOrderRo(request)
    }

    override suspend fun dbQuery(): CheckOrderPayuEntity? = null
    override suspend fun isFromDb(): Boolean = false

}
