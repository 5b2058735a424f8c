/*
 * Fetches one page of deeplink or search results through the view model's repository, using the
 * view model's current query state, and writes the response back into that same view model. On a
 * successful response with data, it advances the page counter and posts the title, item count and
 * products to LiveData. It also stores the sorting options and filters so the next call builds on
 * them. Any other result leaves the view model untouched.
 */
package app.productlist.background

import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseDeeplinkProductsEntity
import com.belrator.android.network.model.product.Product
import com.belrator.android.ui.productlist.ProductListFragment
import com.belrator.android.ui.productlist.ProductListViewModel

public class DeeplinkProductsLoad(private val viewModel: ProductListViewModel) {

    suspend fun run() {
        val result = viewModel.productRepository.fetchSearchItems(
            viewModel.groupId,
            viewModel.searchTag,
            viewModel.categoryGenderId,
            viewModel.categoryProductGroup,
            viewModel.categoryId,
            viewModel.page,
            viewModel.sortOption,
            viewModel.filterSelectedItems(viewModel.filters),
            viewModel.universalLinkUrl,
            viewModel
        )
        if (result is DataHolder.Success<*>) {
            // Throws ClassCastException if a success carries any other body type.
            val successBody = result.body as BaseDeeplinkProductsEntity
            successBody.data?.let { data ->
                viewModel.request = viewModel.productRepository.request
                // The page only advances when products came back, so a call on page 3 that returns
                // an empty list keeps page at 3.
                if (data.products.isNullOrEmpty().not()) {
                    viewModel.page += 1
                }
                viewModel.refreshEvent.postValue(data.categoryTitle)
                viewModel.filterState.postValue(data.itemCount)
                viewModel.sortingOptions = data.sortingOptions
                viewModel.filters = data.filters

                // A fresh list is always posted, and it is empty when products is null.
                val tempProducts = ArrayList<Product>()
                data.products?.let {
                    tempProducts.addAll(it)
                }
                viewModel.products.postValue(tempProducts)
                ProductListViewModel.updateSelectedFilterCount(viewModel, data.filters)
                ProductListFragment.frequentSearchHandled = false
            }
        }
    }
}
