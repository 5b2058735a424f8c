package app.productlist.background

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.productlist.ProductListV2Fragment
import com.belrator.android.ui.productlist.ProductListV2ViewModel

suspend fun ProductListV2ViewModel.loadPage(shouldResetPage: Boolean, requestImmediate: Boolean) {
    val result = RequestHelper.loadRequest(
        ProductsRequestHelper(
            categoryId = categoryId(),
            page = page,
            sort = sortType,
            filters = filterSelectedItems(quickFilterList),
            shouldResetPage = shouldResetPage,
            requestImmediate = requestImmediate,
            priceMin = priceMin,
            priceMax = priceMax,
            repository = repository
        ),
        this, true, false
    )

    // State changes only on success, so a failed request leaves page, filters and sFlag as they
    // were.
    if (result is DataHolder.Success) {
        request = repository.request
        // An empty page does not advance, so a retry requests the same page.
        if (!result.body.products.isNullOrEmpty()) page++
        sortingOptions = result.body.sortingOptions
        quickFilterList = result.body.filters
        priceRangeFilter = result.body.priceRangeTitle
        quickFilterDiscountedProducts = result.body.quickFilterOption
        filterState.postValue(result.body.itemCount)
        // page is already incremented here, so anything reacting to onProductsLoaded sees the next
        // page number.
        onProductsLoaded(result)
        // Uses the priceRangeFilter assigned just above, so this call must stay after that
        // assignment.
        countSelectedFilters(
            result.body.filters,
            priceRangeFilter,
            result.body.filterDiscountedProductsJustSelected
        )
        ProductListV2Fragment.sFlag = false
    }
}
