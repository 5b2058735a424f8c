/*
 * Loads a page of category products through ProductsRequestHelper, passing the reset and immediate
 * flags through. On success it writes the response's sort options, filters, price range title,
 * quick filter option and item count into the view model, then calls onProductsLoaded and
 * updateSelectedFilterCount. A failed result leaves the view model and the fragment flag
 * untouched.
 */
package app.productlist.background

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.productlist.ProductListV2Fragment
import com.belrator.android.ui.productlist.ProductListV2ViewModel

suspend fun ProductListV2ViewModel.loadPage(shouldResetPage: Boolean, requestImmediate: Boolean) {
    val result = RequestHelper.loadRequest(
        ProductsRequestHelper(
            resolveCategoryId(), page, sortType, filterSelectedItems(filters),
            shouldResetPage, requestImmediate, minPrice, maxPrice, productRepository, 1
        ),
        this, true, false
    )

    if (result is DataHolder.Success<*>) {
        val body = result.body as BaseProductsEntity
        request = productRepository.request
        // An empty or null product list keeps page where it is, so the next call asks for the same
        // page.
        if (!body.products.isNullOrEmpty()) page++
        sortingOptions = body.sortingOptions
        filters = body.filters
        // searchQuery here takes the response's price range title, not a typed query.
        searchQuery = body.priceRangeTitle
        quickFilterOption = body.quickFilterOption
        filterState.postValue(body.itemCount)
        ProductListV2ViewModel.onProductsLoaded(this, result)
        // Uses the searchQuery assigned just above, so this call must stay after that
        // assignment.
        ProductListV2ViewModel.updateSelectedFilterCount(
            this,
            body.filters,
            searchQuery,
            body.filterDiscountedProductsJustSelected
        )
        // The flag is cleared only after a successful load.
        ProductListV2Fragment.sFlag = false
    }
}
