/*
 * Runs the search request through dispatcher 11 and spreads the response over several
 * FilterViewModel LiveData fields. It also records the repository's current request and caches the
 * filter list as JSON. Non-success results change nothing.
 */
package app.filter2

import config.ConfigHelper

import com.google.gson.Gson
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.request.SearchProductsRequest
import com.belrator.android.ui.filter.FilterViewModel
import checkout.ApiRequestDispatcher

suspend fun loadFilterData(viewModel: FilterViewModel, originalRequest: SearchProductsRequest) {
    when (val result = RequestHelper.loadRequest(
        ApiRequestDispatcher(
            11,
            viewModel.repository,
            originalRequest
        ), viewModel, true, false
    )) {
        is DataHolder.Success -> {
            val filter = result.body as BaseProductsEntity
            // Minimum price, maximum price, range title and discount flag go to productResults,
            // eventResults, searchResults and campaignResults respectively.
            viewModel.productResults.postValue(filter.minPrice)
            viewModel.eventResults.postValue(filter.maxPrice)
            viewModel.searchResults.postValue(filter.priceRangeTitle)
            viewModel.campaignResults.postValue(filter.filterDiscountedProductsJustSelected)
            // lastRequest is read from the repository after the call returns, not taken from
            // originalRequest.
            viewModel.lastRequest = viewModel.repository.request
            viewModel.filterList.postValue(filter.filters)
            val itemCount = filter.itemCount
            // The total item count is published through loadState.
            viewModel.loadState.postValue(itemCount)
            // The cast allows null; Gson turns null into the text "null", which is then what
            // FILTER_LIST holds.
            val finalFilterList = filter.filters as ArrayList<Filter>?
            // Save the filter list as JSON under the "FILTER_LIST" key
            ConfigHelper.putString(viewModel.appContext, "FILTER_LIST",
                Gson().toJson(finalFilterList)
            )
        }

        else -> {}
    }
}
