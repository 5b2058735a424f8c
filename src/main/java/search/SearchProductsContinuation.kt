/*
 * Runs a product search through RequestHelper.loadRequest. Only on a success holder, it copies the
 * response's sorting options, filters, quick filter, item count and info text into view-model
 * fields, then posts the prepared product list.
 */
package search

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.request.SearchProductsRequest
import com.belrator.android.ui.search.SearchViewModel
import com.pelteno.insider.Insider

/**
 * Searches products for [text]. On success it tags the search event, keeps the last
 * search request and the result's sorting, filter and count data, and posts the products.
 */
internal suspend fun SearchViewModel.searchContinuation(text: String?) {
    // A non-success holder leaves every field and the posted list unchanged.
    val holder = RequestHelper.loadRequest({ repository.searchProducts(text) }, this, true, false)
    if (holder is DataHolder.Success) {
        // A null text still searches but tags no search_for_product event.
        text?.let {
            Insider.Instance.tagEvent("search_for_product")
                .addParameterWithString("searched_text", it)
                .build()
        }
        searchRequest = repository.searchRequest as SearchProductsRequest?
        val body = holder.body as BaseProductsEntity
        searchResults = body.sortingOptions
        filters = body.filters
        selectedQuickFilter = body.quickFilterOption
        page = body.itemCount
        query = body.searchInfoText
        // Each product's image URLs are configured before posting; a null product list posts an
        // empty list.
        val disposableProducts = ArrayList<Product>()
        if (body.products != null) {
            for (product in body.products!!) {
                product.configureImageUrlsAndViewPagerHolder()
                disposableProducts.add(product)
            }
        }
        disposables.postValue(disposableProducts)
    }
}
