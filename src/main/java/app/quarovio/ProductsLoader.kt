/*
 * Loads campaign products for the QuaroVio view model and spreads the response over its fields.
 * Sorting options and filters are assigned directly, while the item count goes to campaigns and
 * the product list to loadEvent. Only a DataHolder.Success response changes anything.
 */
package app.quarovio

import checkout.ApiRequestDispatcher
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.ui.profile.quarovio.QuaroVioViewModel

suspend fun loadProducts(viewModel: QuaroVioViewModel, request: CampaignProductsRequest) {
    val dataHolder = RequestHelper.loadRequest(ApiRequestDispatcher(24, viewModel.repository, request), viewModel, true, false)
    if (dataHolder is DataHolder.Success) {
        val responseBody = dataHolder.body as BaseProductsEntity
        viewModel.products = responseBody.sortingOptions
        viewModel.discountedProducts = responseBody.filters
        // A null products field still posts this empty list, so loadEvent receives a value on
        // every successful response.
        val productList = ArrayList<Product>()
        responseBody.products?.let {
            productList.clear()
            productList.addAll(it)
            // Each card's image pager is prepared as the other product lists do before showing it.
            productList.forEach { product -> product.configureImageUrlsAndViewPagerHolder() }
        }
        viewModel.campaigns.postValue(responseBody.itemCount)
        viewModel.loadEvent.postValue(productList)
    }
}
