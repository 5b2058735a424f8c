/*
 * Loads a page of products for ProductListViewModel. On success it copies the request, sorting
 * options, filters and more-pages flag into the view model, posts the item count, and then calls
 * the list and filter-count helpers.
 */
package app.productlist.background

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.ui.productlist.ProductListFragment
import com.belrator.android.ui.productlist.ProductListViewModel

suspend fun productListLoader(
    viewModel: ProductListViewModel,
    isNewSearch: Boolean,
    isDiscount: Boolean
) {
    val dataHolder = ProductListViewModel.fetchProducts(viewModel, isNewSearch, isDiscount)
    if (dataHolder is DataHolder.Success<*>) {
        viewModel.request = viewModel.productRepository.request
        val body = dataHolder.body as BaseProductsEntity
        // The page advances only when products came back, so an empty result is requested again at
        // the same page.
        if (!body.products.isNullOrEmpty()) viewModel.page++
        viewModel.sortingOptions = body.sortingOptions
        viewModel.filters = body.filters
        // null is treated as false.
        viewModel.hasMorePages = body.isDiscountedProducts == true
        viewModel.filterState.postValue(body.itemCount)
        ProductListViewModel.onProductsLoaded(viewModel, dataHolder)
        ProductListViewModel.updateSelectedFilterCount(viewModel, body.filters)
        // Clearing the flag lets EndlessScrollListener request the following page.
        ProductListFragment.frequentSearchHandled = false
    }
}
