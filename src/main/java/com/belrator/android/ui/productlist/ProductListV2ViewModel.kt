/*
 * Holds the state of a product list screen and starts its loads on viewModelScope, so each
 * launched coroutine is cancelled when the ViewModel is cleared. Callers set the public fields
 * (page, sort, filters, prices, mode, request) before a load. The companion fetchProducts reads
 * those fields to choose between the campaign call and the category call on productRepository, and
 * passes the model itself along. filterSelectedItems cuts the filters down to their selected items
 * for each request. updateSelectedFilterCount and onProductsLoaded post their results back through
 * LiveData with postValue.
 */
package com.belrator.android.ui.productlist

import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.basket.actions.CheckoutApiRepository
import com.belrator.android.base.BaseActivity
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.FilterItem
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.product.SortingOption
import com.belrator.android.network.model.product.QuickFilterOption
import com.belrator.android.network.request.BaseRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.filter.FilterFragment
import kotlinx.coroutines.launch
import app.core2.FlaggedLiveData
import app.filter2.FilterDataSource
import app.productlist.background.loadPage
import app.productlist.background.productsLoader
import app.productlist.background.refresh

/**
 * ViewModel for ProductListV2 — loads products page by page, by campaign or by category,
 * and keeps the selected filters.
 */
class ProductListV2ViewModel(
    val productRepository: FilterDataSource,
    val savedStateHolder: CheckoutApiRepository
) : BaseViewModel() {
    val refreshEvent = FlaggedLiveData<Any>()
    val filterState = MutableLiveData<Any?>()
    val products = MutableLiveData<List<Product>>()
    val errorState = MutableLiveData<Any?>()
    val loadingState = MutableLiveData<Any?>()
    val loadMoreEvent = FlaggedLiveData<Any>()
    /**
     * Starts at 1 and is sent as it stands by the companion fetchProducts, which never changes it.
     */
    var page = 1
    /**
     * Sent as the sort argument in both the campaign call and the category call.
     */
    var sortType: String? = null
    /**
     * The full filter list; each request sends only what filterSelectedItems keeps of it, and
     * loadFilterOptions counts its selected items.
     */
    var filters: List<Filter>? = null
    var sortingOptions: List<SortingOption>? = null

    /**
     * Both bounds are passed as they are, null included, to either repository call.
     */
    var minPrice: Int? = null
    var maxPrice: Int? = null

    var quickFilterOption: QuickFilterOption? = null
    var brandName: String? = null
    var colorName: String? = null
    var sizeName: String? = null
    var sellerName: String? = null
    var tagName: String? = null

    /**
     * Read by resolveCategoryId only when it is a CampaignProductsRequest.
     */
    var request: BaseRequest? = null
    /**
     * Chooses the branch in the companion fetchProducts: true calls fetchFiltersProducts, false
     * calls fetchProducts with a category ID.
     */
    var isCampaignMode: Boolean = false
    /**
     * Sent only in campaign mode; the category call takes no page size.
     */
    var pageSize: Int? = null

    /**
     * Sent only in campaign mode; when true, loadFilterOptions counts it as one extra selected
     * filter.
     */
    var isFreeShipping: Boolean = false

    var sortOption: Int? = null

    /**
     * Posted by updateSelectedFilterCount; postValue lets the count be set from any thread.
     */
    val selectedFilterCount = MutableLiveData<Int>()

    var unusedCount = 0

    var hasPriceFilter = false

    /**
     * A non-empty value adds one to the selected filter count in loadFilterOptions.
     */
    var searchQuery: String? = null

    // List sources ProductListV2Fragment reads from its arguments before a load.
    var universalLinkUrl: String? = null
    var genderId: Int? = null
    var productGroupId: Int? = null
    var searchTag: String? = null
    var showAllProducts = false
    var showAllOutletProducts = false
    var isComingFromCampaign = false
    var searchInfoText: String? = null

    /** Category ID for the category request — cached from the campaign request. */
    var cachedCategoryId: Int? = null

    /**
     * Resolves the category ID to use for API calls.
     * Prefers cached value, then falls back to the campaign request's categoryId,
     * then returns -1 (not set).
     */
    fun resolveCategoryId(): Int {
        // Once cached, this value wins even if request later holds a different categoryId.
        // Example: a first call with a CampaignProductsRequest whose categoryId is 42 stores and
        // returns 42, and every later call returns 42 at once.
        cachedCategoryId?.let { return it }
        val campaignRequest = request as? CampaignProductsRequest
        // A request that is not a campaign request, or a null categoryId, returns -1 without
        // caching, so a later call reads request again.
        val id = campaignRequest?.categoryId ?: return -1
        cachedCategoryId = id
        return id
    }

    fun scrollToTop(baseActivity: BaseActivity, recyclerView: RecyclerView, imageButton: ImageButton?) {
        // Only HomeActivity has a bottom nav to show; other activities just scroll.
        if (baseActivity is HomeActivity) {
            baseActivity.bottomNavBehavior.show()
        }
        recyclerView.smoothScrollToPosition(0)
        // The button is optional; a null one is skipped.
        imageButton?.visibility = View.GONE
    }

    /** Filters selected items before passing to API. */
    fun filterSelectedItems(filterList: List<Filter>?): ArrayList<Filter> {
        val outputList = arrayListOf<Filter>()
        // A null list gives an empty result. While FilterFragment.filtersShown is false,
        // nothing is added, so every filter is dropped.
        filterList?.forEach { filter ->
            val newFilter = filter.copy()
            // Matches any status that contains SELECTED, not only an exact match, unlike the count
            // in updateSelectedFilterCount.
            val selected = filter.filterItems.filterTo(ArrayList<FilterItem>()) {
                it.filterItemStatus?.contains("SELECTED") == true
            }
            // Only the copy gets the reduced list; the filter passed in keeps its own filterItems.
            newFilter.filterItems = selected
            if (!newFilter.filterItems.isEmpty() && FilterFragment.filtersShown) {
                outputList.add(newFilter)
            }
        }
        return outputList
    }

    /**
     * A null or empty products list gives false.
     */
    fun hasRatedProducts(): Boolean = products.value?.any { product ->
        val reviewCount = product.reviewCount
        val avgScore = product.avgScore
        // A product counts only when both values are non-null and at least one is positive.
        // Example: reviewCount 0 with avgScore 4.5 gives true; reviewCount 3 with a null avgScore
        // gives false.
        if (reviewCount != null && avgScore != null) {
            reviewCount.toInt() > 0 || avgScore.toFloat() > 0f
        } else false
    } ?: false

    /**
     * Passes both flags unchanged; the three-argument fetchProducts call resolves to the companion
     * function, not to the no-argument member.
     */
    fun reloadProducts(refresh: Boolean, loadMore: Boolean) {
        viewModelScope.launch {
            fetchProducts(this@ProductListV2ViewModel, refresh, loadMore)
        }
    }

    /**
     * Does the same as reloadProducts, with the flags the caller gives.
     */
    fun loadMoreProducts(refresh: Boolean, loadMore: Boolean) {
        viewModelScope.launch {
            fetchProducts(this@ProductListV2ViewModel, refresh, loadMore)
        }
    }

    /** Loads a category page through loadPage. */
    fun getCategoryProducts(refresh: Boolean, loadMore: Boolean) {
        viewModelScope.launch { loadPage(refresh, loadMore) }
    }

    /** Reloads campaign products through refresh with the discount flags. */
    fun getCampaignProducts(filterDiscounted: Boolean, justSelected: Boolean) {
        viewModelScope.launch { refresh(filterDiscounted, justSelected) }
    }

    fun searchProducts() {
        viewModelScope.launch { productsLoader(this@ProductListV2ViewModel) }
    }

    /**
     * Unlike reloadProducts, this goes through refresh with both flags false rather than through
     * the companion fetchProducts.
     */
    fun fetchProducts() {
        viewModelScope.launch { refresh(false, false) }
    }

    fun loadFilterOptions() {
        viewModelScope.launch {
            // searchQuery fills selectedValue and isFreeShipping fills isOptionSelected, so each
            // can add one to the count.
            updateSelectedFilterCount(this@ProductListV2ViewModel, filters, searchQuery, isFreeShipping)
        }
    }

    fun loadCampaignFilters() {
        viewModelScope.launch {
            // Requests with refresh and loadMore both false, through the same mode check as every
            // other companion fetchProducts call.
            fetchProducts(this@ProductListV2ViewModel, false, false)
        }
    }

    companion object {
        /** Prepares the images of the loaded products and posts them. */
        @JvmStatic
        fun onProductsLoaded(model: ProductListV2ViewModel, success: DataHolder.Success<*>) {
            val list = ArrayList<Product>()
            (success.body as BaseProductsEntity).products?.forEach { product ->
                product.configureImageUrlsAndViewPagerHolder()
                // Each product is added after configureImageUrlsAndViewPagerHolder runs on it, and
                // the posted list holds only this response, not earlier pages.
                list.add(product)
            }
            model.products.postValue(list)
        }

        /**
         * Posts the number of selected filter items, counting a non-empty [selectedValue]
         * and a set [isOptionSelected] as one more each.
         */
        @JvmStatic
        fun updateSelectedFilterCount(
            model: ProductListV2ViewModel,
            filterList: List<Filter>?,
            selectedValue: String?,
            isOptionSelected: Boolean?
        ) {
            var count = 0
            filterList?.forEach { filter ->
                filter.filterItems.forEach { item ->
                    if (item.filterItemStatus == "SELECTED") {
                        count++
                    }
                }
            }
            if (selectedValue != null && selectedValue.length > 0) {
                count++
            }
            // Example: two filters with one and two selected items, searchQuery "abc" and free
            // shipping on give 3 + 1 + 1 = 5. A null isOptionSelected counts as not set.
            val total = if (isOptionSelected != null && isOptionSelected) count + 1 else count
            model.selectedFilterCount.postValue(total)
        }

        /** Requests products by campaign in campaign mode, otherwise by category. */
        @JvmStatic
        suspend fun fetchProducts(model: ProductListV2ViewModel, refresh: Boolean, loadMore: Boolean): Any? =
            if (model.isCampaignMode) {
                // Selected filters are rebuilt from filters on every call.
                model.productRepository.fetchFiltersProducts(
                    model.page, model.pageSize, model.isFreeShipping, model.sortType,
                    model.filterSelectedItems(model.filters), refresh, loadMore, model,
                    model.minPrice, model.maxPrice
                )
            } else {
                // Category mode sends resolveCategoryId(), which may be -1, and leaves out
                // pageSize and isFreeShipping; the function returns whatever the repository
                // returns.
                model.productRepository.fetchProducts(
                    model.resolveCategoryId(), model.page, model.sortType,
                    model.filterSelectedItems(model.filters), refresh, loadMore, model,
                    model.minPrice, model.maxPrice
                )
            }
    }
}
