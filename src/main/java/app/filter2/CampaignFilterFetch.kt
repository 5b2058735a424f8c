package app.filter2

import config.ConfigHelper

import checkout.ApiRequestDispatcher
import com.google.gson.Gson
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.ui.filter.FilterViewModel

/**
 * Loads filters and price bounds for a campaign request and posts them to the view model.
 */
class CampaignFilterFetch constructor(
    val viewModel: FilterViewModel,
    val request: CampaignProductsRequest
) {
    suspend operator fun invoke() {
        val filterData = RequestHelper.loadRequest(
            dataProvider = ApiRequestDispatcher(
                requestType =9,
                repository = viewModel.repository,
                request = request
            ),
            networkResponse = viewModel,
            withLoader = true,
            reSubmit = false
        )
        // Only a Success result updates the view model. Any other result leaves every posted value
        // and lastRequest as they were.
        when (filterData) {
            is DataHolder.Success -> {
                viewModel.productResults.postValue(filterData.body.minPrice)
                viewModel.eventResults.postValue(filterData.body.maxPrice)
                viewModel.searchResults.postValue(filterData.body.priceRangeTitle)
                viewModel.campaignResults.postValue(
                    filterData.body.filterDiscountedProductsJustSelected
                )
                // lastRequest is read from the repository after the load.
                viewModel.lastRequest = viewModel.repository.request
                viewModel.filterList.postValue(filterData.body.filters)
                viewModel.loadState.postValue(filterData.body.itemCount)

                // The filter list is sent as JSON even when it is null or empty. Gson writes null
                // as "null".
                ConfigHelper.putString(viewModel.appContext, "FILTER_LIST",
                    Gson().toJson(filterData.body.filters as ArrayList<Filter>?)
                )
            }
        }
    }
}
