/*
 * Runs the regular product fetch with the given discount flags. On success it updates the view
 * model's request, paging, sort and filter state before handing the whole result to
 * onProductsLoaded. Unlike the deeplink loader, request is copied before the body is cast, and
 * products are delivered through onProductsLoaded rather than posted here.
 */
package app.productlist.background

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.ui.productlist.ProductListFragment
import com.belrator.android.ui.productlist.ProductListViewModel

class ProductsLoad(
    private val viewModel:ProductListViewModel,
    private val filterDiscountedProducts: Boolean,
    private val filterDiscountedProductsJustSelected: Boolean,
) {

    suspend fun run() {
        val products = ProductListViewModel.fetchProducts(viewModel, 
            filterDiscountedProducts,
            filterDiscountedProductsJustSelected,
        )
        if (products is DataHolder.Success<*>) {
            viewModel.request = viewModel.productRepository.request
            val successBody = products.body as BaseProductsEntity
            // Page advances only when the response contained products.
            if (successBody.products.isNullOrEmpty().not()) {
                viewModel.page += 1
            }

            viewModel.sortingOptions = successBody.sortingOptions
            viewModel.filters = successBody.filters
            viewModel.filterState.postValue(successBody.itemCount)

            ProductListViewModel.onProductsLoaded(viewModel, products)
            ProductListViewModel.updateSelectedFilterCount(viewModel, successBody.filters)
            ProductListFragment.frequentSearchHandled = false
        }
    }
}
