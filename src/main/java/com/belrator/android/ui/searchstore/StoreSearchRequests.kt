package com.belrator.android.ui.searchstore

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper

/** Loads the cities that have stores; the list goes where the city dialog reads it (error). */
suspend fun SearchStoreViewModel.loadStores() {
    val result = RequestHelper.loadRequest({ repository.apiService.getStoreCities() }, this, true)
    if (result is DataHolder.Success) error.postValue(result.body.storeCities)
}
