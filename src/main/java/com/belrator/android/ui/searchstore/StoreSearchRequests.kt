package com.belrator.android.ui.searchstore

import androidx.lifecycle.viewModelScope
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.StoreStockRequest
import kotlinx.coroutines.launch

/** Loads the cities that have stores; the list goes where the city dialog reads it (error). */
suspend fun SearchStoreViewModel.loadStores() {
    val result = RequestHelper.loadRequest({ repository.apiService.getStoreCities() }, this, true)
    if (result is DataHolder.Success) error.postValue(result.body.storeCities)
}

/** Loads the stores of every city that hold the size with this product id; the list goes to stores. */
fun SearchStoreViewModel.getAllStores(productId: Int) {
    viewModelScope.launch {
        val result = RequestHelper.loadRequest({ repository.apiService.getStoreStock(StoreStockRequest(0, emptyList(), productId)) }, this@getAllStores, true)
        if (result is DataHolder.Success) stores.postValue(result.body.storeStocks ?: emptyList<Any>())
    }
}
