package app.filter2

import config.ConfigHelper

import checkout.ApiRequestDispatcher
import com.google.gson.Gson
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.request.AllProductsRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.ui.filter.FilterViewModel

class ProductsFilterFetch constructor(
    val request: ProductsRequest,
    val viewModel: FilterViewModel
) {

    /**
     * An AllProductsRequest goes through the dispatcher with type 10. Every other request goes
     * through ProductsFetcher.
     */
    suspend operator fun invoke() {
        val filterData = if (request is AllProductsRequest) {
            RequestHelper.loadRequest(
                dataProvider = ApiRequestDispatcher(
                    requestType =10,
                    repository = viewModel.repository,
                    request = request as AllProductsRequest
                ),
                networkResponse = viewModel,
                withLoader = true,
                reSubmit = false
            )
        } else {
            RequestHelper.loadRequest(
                dataProvider =  ProductsFetcher(
                    viewModel.repository,
                    request
                ),
                networkResponse = viewModel,
                withLoader = true,
                reSubmit = false
            )
        }
        when (filterData) {
            is DataHolder.Success -> {
                viewModel.productResults.postValue(filterData.body.minPrice)
                viewModel.eventResults.postValue(filterData.body.maxPrice)
                viewModel.searchResults.postValue(filterData.body.priceRangeTitle)
                viewModel.campaignResults.postValue(filterData.body.filterDiscountedProductsJustSelected)
                viewModel.lastRequest = viewModel.repository.request
                // A missing flag counts as false.
                viewModel.isDiscountProduct = filterData.body.isDiscountedProducts == true
                viewModel.filterList.postValue(filterData.body.filters)
                viewModel.loadState.postValue(filterData.body.itemCount)

                // An empty or null filter list is not sent to ConfigHelper.putString. The campaign and deeplink
                // fetches send it regardless.
                if (!filterData.body.filters.isNullOrEmpty()) {
                    ConfigHelper.putString(viewModel.appContext, "FILTER_LIST",
                        Gson().toJson(filterData.body.filters as ArrayList<Filter>?)
                    )
                }
            }
        }
    }
}
