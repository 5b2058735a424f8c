package app.solvavo

import com.belrator.android.network.request.CitiesRequest
import com.belrator.android.network.request.CountiesRequest
import com.belrator.android.network.request.WareHouseCountiesRequest
import com.belrator.android.network.request.WareHouseStoreRequest

/*
 * The place and store calls of the delivery-mode screens, on the repository they hold.
 */

/** Cities that have a store to collect from. */
suspend fun StoreApiRepository.fetchWareHouses() = apiService2.getWareHouseSelectableCities()

/** Districts of a city that have a store to collect from. */
suspend fun StoreApiRepository.fetchWareHouseCounties(request: WareHouseCountiesRequest) =
    apiService2.getWareHouseSelectableCounties(request)

/** Stores of a city and district to collect from. */
suspend fun StoreApiRepository.fetchWareHouseStores(request: WareHouseStoreRequest) =
    apiService2.getWareHouseSelectableStore(request)

/** Every city, for fast delivery. */
suspend fun StoreApiRepository.countryDataRequest() = apiService2.getCities(CitiesRequest())

/** Every district of a city, for fast delivery. */
suspend fun StoreApiRepository.countiesRequest(request: CountiesRequest) = apiService2.getCounties(request)
