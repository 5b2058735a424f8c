/*
 * Reloads the V2 product list through fetchProducts and, on success, applies the same write-back
 * as the V2 page loader. It also sets hasPriceFilter from the response. A non-success result
 * leaves every field unchanged.
 */
package app.productlist.background

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.ui.productlist.ProductListV2Fragment
import com.belrator.android.ui.productlist.ProductListV2ViewModel

suspend fun ProductListV2ViewModel.refresh(resetProductSet: Boolean, allowEquivalent: Boolean) {
    val result = ProductListV2ViewModel.fetchProducts(this, resetProductSet, allowEquivalent)
    if (result is DataHolder.Success<*>) {
        val body = result.body as BaseProductsEntity
        request = productRepository.request
        // As in loadPage, page advances only when the refresh returned products.
        if (!body.products.isNullOrEmpty()) page++
        sortingOptions = body.sortingOptions
        filters = body.filters
        searchQuery = body.priceRangeTitle
        quickFilterOption = body.quickFilterOption
        // Only an explicit true counts, so a null or false isDiscountedProducts both give false.
        hasPriceFilter = body.isDiscountedProducts == true
        filterState.postValue(body.itemCount)
        ProductListV2ViewModel.onProductsLoaded(this, result)
        ProductListV2ViewModel.updateSelectedFilterCount(
            this,
            body.filters,
            searchQuery,
            body.filterDiscountedProductsJustSelected
        )
        ProductListV2Fragment.sFlag = false
    }
}
