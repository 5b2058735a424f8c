package ui.searchstore

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.StoreCountiesRequest
import com.belrator.android.ui.searchstore.SearchStoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body launched when a city is chosen: loads that city's counties that have stores and
 * posts them to selectedStore. The third argument (the completion of a compiled lambda) is unused.
 */
class SearchStoreCoroutine(
    private val viewModel: SearchStoreViewModel,
    private val cityId: Int?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { loadCounties() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun loadCounties() {
        val result = RequestHelper.loadRequest({ viewModel.repository.apiService.getStoreCounties(StoreCountiesRequest(cityId)) }, viewModel, true)
        if (result is DataHolder.Success) viewModel.selectedStore.postValue(result.body.storeCounties)
    }
}
