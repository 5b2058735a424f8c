package com.belrator.android.ui.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetPickPoints
import com.belrator.android.network.entity.ShippingCompanyPickPoint
import com.belrator.android.network.model.store.Store
import com.belrator.android.network.request.NearStoreRequest
import kotlinx.coroutines.launch

/**
 * The store map's state: the nearby stores fetched through MapRepository, the pick points handed
 * in, the selected store or point and the search text bound two-way to the search box.
 */
class MapViewModel(private val mapRepository: MapRepository) : BaseViewModel() {

    val storeList = MutableLiveData<List<Store>>()
    val pickPoints = MutableLiveData<GetPickPoints>()
    val searchText = MutableLiveData<String>()
    var selectedStore: Store? = null
    var selectedPickPoint: ShippingCompanyPickPoint? = null

    fun getStoreList(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            val holder = mapRepository.getNearStores(NearStoreRequest(latitude, longitude), this@MapViewModel)
            if (holder is DataHolder.Success) {
                storeList.postValue(holder.body.storeList)
            }
        }
    }

    fun selectStore(store: Store) {
        selectedStore = store
    }

    fun selectPickPoint(pickPoint: ShippingCompanyPickPoint) {
        selectedPickPoint = pickPoint
    }

    fun clearSelectedPickPoint() {
        selectedPickPoint = null
    }

    fun clearText() {
        searchText.value = ""
    }
}
