/*
 * Loads products for the filter screen through one of two providers, chosen by the request's type.
 * On DataHolder.Success it posts the response's price bounds, price-range title,
 * filterDiscountedProductsJustSelected value, filter list and item count to FilterViewModel. It
 * also records the repository's request as lastRequest and sets isDiscountProduct. A non-empty
 * filter list is also saved as JSON under FILTER_LIST.
 */
package app.filter2

import config.ConfigHelper

import checkout.ApiRequestDispatcher
import com.google.gson.Gson
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.request.AllProductsRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.ui.filter.FilterViewModel

class ProductsFilterFetch constructor(
    val request: ProductsRequest,
    val viewModel: FilterViewModel
) {

    suspend operator fun invoke() {
        // An AllProductsRequest goes through ApiRequestDispatcher with request type 10; every
        // other ProductsRequest goes through ProductsFetcher.
        val filterData = if (request is AllProductsRequest) {
            RequestHelper.loadRequest(
                dataProvider = ApiRequestDispatcher(
                    requestType =10,
                    source = viewModel.repository,
                    payload = request as AllProductsRequest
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
        // Any result other than DataHolder.Success leaves the view model and FILTER_LIST
        // untouched.
        when (filterData) {
            is DataHolder.Success -> {
                // Both providers are expected to yield a BaseProductsEntity; any other body throws
                // ClassCastException.
                val body = filterData.body as BaseProductsEntity
                viewModel.productResults.postValue(body.minPrice)
                viewModel.eventResults.postValue(body.maxPrice)
                viewModel.searchResults.postValue(body.priceRangeTitle)
                viewModel.campaignResults.postValue(body.filterDiscountedProductsJustSelected)
                viewModel.lastRequest = viewModel.repository.request
                // A null isDiscountedProducts counts as false, so the flag is set only for an
                // explicit true.
                viewModel.isDiscountProduct = body.isDiscountedProducts == true
                viewModel.filterList.postValue(body.filters)
                viewModel.loadState.postValue(body.itemCount)

                // An empty or null filter list is not sent to ConfigHelper.putString. The campaign and deeplink
                // fetches send it regardless.
                if (!body.filters.isNullOrEmpty()) {
                    ConfigHelper.putString(viewModel.appContext, "FILTER_LIST",
                        Gson().toJson(body.filters as ArrayList<Filter>?)
                    )
                }
            }
            else -> {}
        }
    }
}
