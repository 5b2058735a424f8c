/*
 * Requests one page of search results built from the view model's query, page, sort option,
 * selected filters and price bounds. On success it copies the sort options, filters and item count
 * back into the view model, then hands the result to onProductsLoaded and recounts the selected
 * filters. A non-success result changes nothing.
 */
package app.productlist.background

import checkout.PaymentOrSearchRequestHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.productlist.ProductListFragment
import com.belrator.android.ui.productlist.ProductListViewModel

suspend fun ProductListViewModel.loadPage() {
    val result = RequestHelper.loadRequest(
        PaymentOrSearchRequestHelper(
            searchQuery,
            page,
            sortOption,
            filterSelectedItems(filters),
            productRepository,
            minPrice,
            maxPrice
        ),
        this, true, false
    )
    if (result is DataHolder.Success<*>) {
        val body = result.body as BaseProductsEntity
        request = productRepository.request
        val productList = body.products
        // page advances only when products came back, so after an empty page the same page number
        // is requested next time.
        if (!productList.isNullOrEmpty())
            page++
        sortingOptions = body.sortingOptions
        filters = body.filters
        // postValue lets this update be made from the coroutine's thread rather than the main
        // thread.
        filterState.postValue(body.itemCount)
        ProductListViewModel.onProductsLoaded(this, result)
        ProductListViewModel.updateSelectedFilterCount(this, body.filters)
        ProductListFragment.frequentSearchHandled = false
    }
}
