package app.productlist.background

import com.belrator.android.network.data.DataHolder
import com.belrator.android.ui.productlist.ProductListV2Fragment
import com.belrator.android.ui.productlist.ProductListV2ViewModel

suspend fun ProductListV2ViewModel.refresh(resetProductSet: Boolean, allowEquivalent: Boolean) {
    val result = fetchProductsPage(resetProductSet, allowEquivalent)
    // Only a successful result updates state, so a failure keeps the previous page and filters.
    if (result is DataHolder.Success) {
        request = repository.request
        if (!result.body.products.isNullOrEmpty()) page++
        sortingOptions = result.body.sortingOptions
        quickFilterList = result.body.filters
        priceRangeFilter = result.body.priceRangeTitle
        quickFilterDiscountedProducts = result.body.quickFilterOption
        // A null flag counts as false.
        hasPriceFilter = result.body.isDiscountedProducts == true
        filterState.postValue(result.body.itemCount)
        // Runs after page++, so observers see the already advanced page number.
        onProductsLoaded(result)
        countSelectedFilters(
            result.body.filters,
            priceRangeFilter,
            result.body.filterDiscountedProductsJustSelected
        )
        ProductListV2Fragment.sFlag = false
    }
}
