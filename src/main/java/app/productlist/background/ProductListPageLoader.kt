package app.productlist.background

import checkout.PaymentOrSearchRequestHelper
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.productlist.ProductListFragment
import com.belrator.android.ui.productlist.ProductListViewModel

/**
 * Each call requests the current page; page only moves forward after a successful response that
 * has products.
 */
suspend fun ProductListViewModel.loadPage() {
    val result = RequestHelper.loadRequest(
        PaymentOrSearchRequestHelper(
            saleOrNew,
            page,
            sortType,
            filterSelectedItems(priceRangeFilter),
            repository,
            priceMin,
            priceMax
        ),
        this, true, false
    )
    if (result is DataHolder.Success) {
        request = repository.request
        val productList = result.body.products
        // An empty or missing product list leaves page unchanged, so the next call asks for the
        // same page again.
        if (!productList.isNullOrEmpty())
            page++
        sortingOptions = result.body.sortingOptions
        priceRangeFilter = result.body.filters
        filterState.postValue(result.body.itemCount)
        onProductsLoaded(result)
        countSelectedFilters(result.body.filters)
        ProductListFragment.frequentSearchHandled = false
    }
}
