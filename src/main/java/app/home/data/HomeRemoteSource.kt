/*
 * Holds the context and ApiService used by the home request helpers. getConfig and
 * clearShoppingCart call the API directly. fetchConfig and loadGeoBlocking go through helpers'
 * loadRequest with the given view model.
 */
package app.home.data

import android.content.Context
import checkout.ApiRequestDispatcher
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.ApiService
import com.belrator.android.network.request.GeoBlockingRequest

class HomeRemoteSource(@JvmField val context: Context, @JvmField val apiService: ApiService) {

  suspend fun getConfig() = apiService.getConfig()

  suspend fun clearShoppingCart() = apiService.clearShoppingCart()

  suspend fun fetchConfig(viewModel: BaseViewModel) = ApiRequestHelper(this, 2).loadRequest(
    viewModel, true
  )

  suspend fun loadGeoBlocking(
    request: GeoBlockingRequest,
    viewModel: BaseViewModel
  ) = ApiRequestDispatcher(15, this, request).loadRequest(
    viewModel, false
  )
}
