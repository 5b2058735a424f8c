/*
 * Runs one campaign product request for the filter screen. On success it pushes the response's
 * price bounds, price-range title, filterDiscountedProductsJustSelected value, filter list and
 * item count into FilterViewModel LiveData. It also records the repository's current request as
 * lastRequest and saves the filter list as JSON under FILTER_LIST. Any other result changes
 * nothing.
 */
package app.filter2

import config.ConfigHelper

import checkout.ApiRequestDispatcher
import com.google.gson.Gson
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.ui.filter.FilterViewModel

class CampaignFilterFetch constructor(
    val viewModel: FilterViewModel,
    val request: CampaignProductsRequest
) {
    suspend operator fun invoke() {
        // The view model itself is passed as networkResponse, with withLoader true and reSubmit
        // false.
        val filterData = RequestHelper.loadRequest(
            dataProvider = ApiRequestDispatcher(
                requestType =9,
                source = viewModel.repository,
                payload = request
            ),
            networkResponse = viewModel,
            withLoader = true,
            reSubmit = false
        )
        when (filterData) {
            is DataHolder.Success -> {
                // The cast assumes this dispatcher always yields a BaseProductsEntity; any other
                // body type throws ClassCastException here.
                val body = filterData.body as BaseProductsEntity
                // postValue is used because this suspend function may run off the main thread;
                // LiveData hands each value to observers later, on the main thread.
                viewModel.productResults.postValue(body.minPrice)
                viewModel.eventResults.postValue(body.maxPrice)
                viewModel.searchResults.postValue(body.priceRangeTitle)
                viewModel.campaignResults.postValue(
                    body.filterDiscountedProductsJustSelected
                )
                viewModel.lastRequest = viewModel.repository.request
                viewModel.filterList.postValue(body.filters)
                viewModel.loadState.postValue(body.itemCount)

                // The filters are cached even when null, in which case Gson writes the JSON
                // literal null under FILTER_LIST.
                ConfigHelper.putString(viewModel.appContext, "FILTER_LIST",
                    Gson().toJson(body.filters as ArrayList<Filter>?)
                )
            }
            else -> {}
        }
    }
}
