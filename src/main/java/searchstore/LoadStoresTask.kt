package searchstore

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.address.County
import com.belrator.android.network.request.StoreStockRequest
import com.belrator.android.ui.searchstore.SearchStoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body of the store search: loads the stores of the chosen city and counties (every
 * county when none is chosen) that hold the chosen size, and posts them to stores. The last
 * argument (the completion of a compiled lambda) is unused.
 */
class LoadStoresTask(
    private val cityId: Int,
    private val counties: List<*>?,
    private val productId: Int,
    private val viewModel: SearchStoreViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { loadStores() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun loadStores() {
        val countyIds = counties.orEmpty().mapNotNull { (it as? County)?.countyId }
        val request = StoreStockRequest(cityId, countyIds, productId)
        val result = RequestHelper.loadRequest({ viewModel.repository.apiService.getStoreStock(request) }, viewModel, true)
        if (result is DataHolder.Success) viewModel.stores.postValue(result.body.storeStocks ?: emptyList<Any>())
    }
}
