package com.belrator.android.ui.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkout.CheckoutViewModel2
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.model.store.Store
import com.belrator.android.network.request.NearStoreRequest
import kotlinx.coroutines.launch

/**
 * The store map's state: the nearby stores fetched through MapRepository and the search text bound
 * two-way to the search box. The pick points and the chosen store or point are the checkout's
 * (CheckoutViewModel2), which the delivery-point screen around the map saves.
 */
class MapViewModel(private val mapRepository: MapRepository) : CheckoutViewModel2() {

    val storeList = MutableLiveData<List<Store>>()
    val searchText = MutableLiveData<String>()

    fun getStoreList(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            val holder = mapRepository.getNearStores(NearStoreRequest(latitude, longitude), this@MapViewModel)
            if (holder is DataHolder.Success) {
                storeList.postValue(holder.body.storeList)
            }
        }
    }

    fun clearText() {
        searchText.value = ""
    }
}
