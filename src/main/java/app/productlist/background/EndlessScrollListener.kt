/*
 * Loads the next page of a grid list when the user scrolls to its end, then routes the request to
 * the screen that owns the list. onScrolled first detects that a previous load has finished,
 * because the item count grew past previousTotal. Once it is not loading and the last items are on
 * screen, it casts itself to GridEndlessScrollListener and branches on its type to one of four
 * fragment kinds. previousTotal and loading carry state between scroll callbacks, and fragments
 * reset previousTotal through their endlessScrollListener reference. Static flags on the two
 * product list fragments block further loads until the loaders clear them.
 */
package app.productlist.background

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.combine.GridEndlessScrollListener
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.ui.combine.CombineListFragment
import com.belrator.android.ui.favorite.FavoriteFragment
import com.belrator.android.ui.productlist.ProductListFragment
import com.belrator.android.ui.productlist.ProductListV2Fragment
import com.belrator.android.ui.productlist.ProductListViewModel

/**
 * Every subclass must also be a GridEndlessScrollListener, because a page load casts this to
 * that type.
 */
abstract class EndlessScrollListener(
        val layoutManager: GridLayoutManager,
) : RecyclerView.OnScrollListener() {

    /**
     * Item count recorded when the last load was seen to finish; a rise above it ends the loading
     * state. Setting it to 0 makes the next scroll pass count as a finished load.
     */
    var previousTotal = 0
    /**
     * Starts true, so the first pass records the initial item count instead of loading at once.
     */
    var loading = true
    private val visibleThreshold = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        // Example: with previousTotal 20, a page that adds 20 items gives itemCount 40, which
        // clears loading and records 40.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // With a threshold of 0 this fires only when every item from the first visible one onward
        // fits on screen. Example: with 40 items, 8 visible and the first visible at 32, 40 - 8 <=
        // 32 + 0 triggers a load.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            // Load the next page for the screen this listener is attached to
            val listener = this as GridEndlessScrollListener
            val baseFragment = listener.fragment
            when (listener.type) {
                0 -> {
                    val fragment = baseFragment as CombineListFragment
                    // Requests a page only when initialized is false and at least one full page is
                    // shown. A null page stays null because plus is applied through ?.
                    if (!fragment.initialized && fragment.items.size >= fragment.combineListViewModel.pageSize) {
                        fragment.initialized = true
                        fragment.combineListViewModel.page =
                            fragment.combineListViewModel.page?.plus(1)
                        fragment.combineListViewModel.loadCombines()
                    }
                }
                1 -> {
                    val fragment = baseFragment as FavoriteFragment
                    fragment.favoriteViewModel.currentPage++
                }
                2 -> {
                    val fragment = baseFragment as ProductListFragment
                    val firstPage = fragment.firstPage
                    val products = fragment.products
                    // Loads only after the first page has been handled, while the shared flag is
                    // clear and at least 20 products are listed. Setting the flag blocks more
                    // loads until productListLoader clears it after a successful fetch.
                    if (!firstPage && !ProductListFragment.frequentSearchHandled && products.size > 19) {
                        ProductListFragment.frequentSearchHandled = true
                        val switchOn = fragment.switchOn
                        with(fragment.productListViewModel) {
                            // The first matching condition picks the call, so seller wins over
                            // size, brand, color, switch and category.
                            when {
                                !sellerName.isNullOrEmpty() -> loadNextPage()
                                !sizeName.isNullOrEmpty() -> loadFilterOptions()
                                !brandName.isNullOrEmpty() -> loadNextPage()
                                !colorName.isNullOrEmpty() -> loadNextPage()
                                switchOn -> setCategoryAndLoad(switchOn, categoryId)
                                categoryId != null && sortOption != null && pageSize != null -> loadNextPage()
                                else -> ProductListViewModel.loadInitialProducts(this)
                            }
                        }
                    }
                    // On the first page no request is made. firstPage is cleared and previousTotal
                    // reset to 0, so the next scroll pass re-arms the listener.
                    if (fragment.firstPage && !ProductListFragment.frequentSearchHandled && products.size > 19) {
                        fragment.firstPage = false
                        fragment.endlessScrollListener?.previousTotal = 0
                    }
                }
                else -> {
                    val fragment = baseFragment as ProductListV2Fragment
                    val firstPage = fragment.isFirstLoad
                    val products = fragment.products
                    // Same gating as the branch above, using sFlag, which productsLoader clears
                    // after a successful fetch.
                    if (!firstPage && !ProductListV2Fragment.sFlag && products.size > 19) {
                        ProductListV2Fragment.sFlag = true
                        with(fragment.listViewModel) {
                            when {
                                !tagName.isNullOrEmpty() -> loadFilterOptions()
                                !sellerName.isNullOrEmpty() -> loadCampaignFilters()
                                !brandName.isNullOrEmpty() -> loadFilterOptions()
                                !colorName.isNullOrEmpty() -> loadFilterOptions()
                                cachedCategoryId != null && pageSize != null && sortOption != null -> loadFilterOptions()
                                else -> loadMoreProducts(
                                    (request as ProductsRequest).filterDiscountedProducts
                                        ?: false,
                                    (request as ProductsRequest).filterDiscountedProductsJustSelected ?: false
                                )
                            }
                        }
                    }
                    if (fragment.isFirstLoad && !ProductListV2Fragment.sFlag && products.size > 19) {
                        fragment.isFirstLoad = false
                        fragment.endlessScrollListener?.previousTotal = 0
                    }
                }
            }
            // Set after every branch, even when no request was made, so nothing more happens until
            // the item count passes previousTotal.
            loading = true
        }
    }
}
