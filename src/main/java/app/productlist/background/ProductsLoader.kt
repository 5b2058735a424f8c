/*
 * Works like productListLoader, but for ProductListV2ViewModel. It builds a request from seller,
 * page, sort type, selected filters and price bounds. On success it stores the paging, sorting,
 * filter, price range title and quick filter data in the view model, then calls the list and
 * filter-count helpers.
 */
package app.productlist.background

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.ui.productlist.ProductListV2Fragment
import com.belrator.android.ui.productlist.ProductListV2ViewModel
import checkout.PaymentOrSearchRequestHelper

suspend fun productsLoader(
    viewModel: ProductListV2ViewModel
) {
    val response = RequestHelper.loadRequest(
        PaymentOrSearchRequestHelper(
            viewModel.sellerName,
            viewModel.page,
            viewModel.sortType,
            viewModel.filterSelectedItems(viewModel.filters),
            viewModel.productRepository,
            viewModel.minPrice,
            viewModel.maxPrice
        ),
        viewModel, true
    )
    if (response is DataHolder.Success) {
        viewModel.request = viewModel.productRepository.request
        val body = response.body as BaseProductsEntity
        // An empty or null product list leaves page unchanged, so the same page is fetched next
        // time.
        if (!body.products.isNullOrEmpty()) viewModel.page++
        viewModel.sortingOptions = body.sortingOptions
        viewModel.filters = body.filters
        // searchQuery holds the price range title and is passed on to updateSelectedFilterCount
        // below.
        viewModel.searchQuery = body.priceRangeTitle
        viewModel.quickFilterOption = body.quickFilterOption
        viewModel.filterState.postValue(body.itemCount)
        ProductListV2ViewModel.onProductsLoaded(viewModel, response)
        ProductListV2ViewModel.updateSelectedFilterCount(viewModel, 
            body.filters,
            viewModel.searchQuery,
            body.filterDiscountedProductsJustSelected
        )
        // Only a successful load clears sFlag, which lets EndlessScrollListener request the next
        // page.
        ProductListV2Fragment.sFlag = false
    }
}
