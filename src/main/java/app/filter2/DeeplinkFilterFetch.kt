/*
 * Loads deeplink products through ProductsFetcher. On DataHolder.Success it records the
 * repository's current request, posts the filter list and item count from the response's data
 * block, and saves the filters as JSON under FILTER_LIST. Unlike the campaign and products
 * fetches, it posts no price bounds or title.
 */
package app.filter2

import config.ConfigHelper

import com.google.gson.Gson
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseDeeplinkProductsEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.ui.filter.FilterViewModel

class DeeplinkFilterFetch constructor(
    private val request: ProductsRequest,
    private val viewModel: FilterViewModel
) {
    suspend operator fun invoke() {

        val filterData = RequestHelper.loadRequest(
            dataProvider =  ProductsFetcher(
                request,
                viewModel.repository
            ),
            networkResponse = viewModel,
            withLoader = true,
            reSubmit = false
        )

        when (filterData) {
            is DataHolder.Success -> {
                // Everything below reads through body.data, so a response without data posts null
                // to filterList and loadState and stores the JSON text null.
                val body = filterData.body as BaseDeeplinkProductsEntity

                viewModel.lastRequest = viewModel.repository.request
                viewModel.filterList.postValue(body.data?.filters)
                viewModel.loadState.postValue(body.data?.itemCount)

                ConfigHelper.putString(viewModel.appContext, "FILTER_LIST",
                    Gson().toJson(body.data?.filters as ArrayList<Filter>?)
                )
            }
            else -> {}
        }
    }
}
