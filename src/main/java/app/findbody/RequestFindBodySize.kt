package app.findbody

import app.basket.actions.CheckoutApiRepository
import com.belrator.android.network.entity.FindBodySizeEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.FindBodySizeRequest

/** Asks the server for the size that fits the entered body measurements; never read from the local store. */
class RequestFindBodySize(private val repository: CheckoutApiRepository, private val request: FindBodySizeRequest) : RequestHelper<FindBodySizeEntity>() {
    override suspend fun createNetworkRequest(): FindBodySizeEntity = repository.apiService.findBodySize(request)

    override suspend fun dbQuery(): FindBodySizeEntity? = null

    override suspend fun isFromDb(): Boolean = false
}
