/*
 * Holds the state of a paged product list and starts its loads on viewModelScope, so running loads
 * end when the ViewModel is cleared. Callers set the public fields, such as page, filters, prices,
 * sortOption, categoryId, request and isCampaignMode, before a load. The companion fetchProducts
 * reads those fields to choose the campaign call or the category call on productRepository.
 * filterSelectedItems trims the filters to their selected items for each request, while
 * onProductsLoaded and updateSelectedFilterCount post results back through LiveData. Fields marked
 * @JvmField appear to Java callers as plain fields.
 */
package com.belrator.android.ui.productlist

import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.base.BaseActivity
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.BaseProductsEntity
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.SortingOption
import com.belrator.android.network.model.product.FilterItem
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.request.BaseRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.filter.FilterFragment
import kotlinx.coroutines.launch
import app.core2.FlaggedLiveData
import app.filter2.FilterDataSource
import app.productlist.background.DeeplinkProductsLoad
import app.productlist.background.productListLoader

/**
 * ViewModel for ProductListFragment — loads products page by page, by campaign or by category,
 * and keeps the selected filters.
 */
class ProductListViewModel(
    val productRepository: FilterDataSource,
    savedState: SavedStateHandle,
) : BaseViewModel() {
    val refreshEvent = FlaggedLiveData<Any?>()
    val filterState = MutableLiveData<Any?>()
    private val pendingState = MutableLiveData<Any?>()
    val products = FlaggedLiveData<List<Product>>()
    val loadingState = MutableLiveData<Any?>()
    /**
     * Starts at 1 and is sent as it stands by fetchProducts.
     */
    var page = 1
    @JvmField
    var filters: List<Filter>? = null
    var sortingOptions: List<SortingOption>? = null

    var searchQuery: String? = null
    /**
     * A String here, sent in the same position in both repository calls.
     */
    var sortOption: String? = null
    @JvmField
    var categoryId: Int? = null
    /**
     * Sent only in campaign mode.
     */
    var isFreeShipping: Boolean = false

    /**
     * Passed as they are, null included, to both repository calls.
     */
    var minPrice: Int? = null
    var maxPrice: Int? = null

    var brandName: String? = null
    var colorName: String? = null

    /**
     * True selects fetchFiltersProducts; false selects fetchProducts with a category ID.
     */
    var isCampaignMode: Boolean = false
    var pageSize: Int? = null

    var sizeName: String? = null

    var sellerName: String? = null

    @JvmField
    var selectedProduct: Product? = null

    /**
     * Counts only filter items; no search or free-shipping term is added here.
     */
    val selectedFilterCount = MutableLiveData<Int>()

    val categoriesState = MutableLiveData<Any?>()
    var hasMorePages = false

    @JvmField
    var request: BaseRequest? = null

    // List sources ProductListFragment reads from its arguments before a load.
    var universalLinkUrl: String? = null
    var categoryGenderId: Int? = null
    var categoryProductGroup: Int? = null
    var groupId: String? = null
    var searchTag: String? = null
    var showAllProducts = false
    var showAllOutletProducts = false
    var showFilter = false

    val isSwitchOn = MutableLiveData<Boolean>()
    val searchOptionProducts = MutableLiveData<List<Product>>()
    val resultCount = MutableLiveData<Int?>()
    val pageTitle = MutableLiveData<String?>()
    val tulparBadges = MutableLiveData<Any?>()

    /**
     * A null switch value counts as off.
     */
    fun isSwitchActive(): Boolean = isSwitchOn.value == true

    fun setCategoryAndLoad(refresh: Boolean, categoryId: Int?) {
        // Assigned before the coroutine is launched, so any read of categoryId during that load
        // sees the new value. Passing null clears it, and fetchProducts then falls back to request
        // or to -1.
        this.categoryId = categoryId
        viewModelScope.launch {
            // refresh is forwarded and the last argument is true, as in loadNextPage;
            // loadInitialProducts passes false.
            productListLoader(this@ProductListViewModel, refresh, true)
        }
    }

    /** Filters selected items before passing to API. */
    fun filterSelectedItems(filterList: List<Filter>?): ArrayList<Filter> {
        val outputList = arrayListOf<Filter>()
        filterList?.forEach { filter ->
            val newFilter = filter.copy()
            val selected = filter.filterItems.filterTo(ArrayList<FilterItem>()) {
                // Matches any status that contains SELECTED, while updateSelectedFilterCount
                // counts only an exact match.
                it.filterItemStatus?.contains("SELECTED") == true
            }
            // Only the copy gets the reduced list; the filter passed in keeps its own filterItems.
            newFilter.filterItems = selected
            // While FilterFragment.filtersShown is false, nothing is added. Filters with no
            // selected items are never sent.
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
        // Both values must be non-null and at least one positive. Example: reviewCount 2 with a
        // null avgScore gives false; reviewCount 0 with avgScore 3.0 gives true.
        if (reviewCount != null && avgScore != null) {
            reviewCount.toInt() > 0 || avgScore.toFloat() > 0f
        } else false
    } ?: false

    /** Loads the deeplink list (universal link, tag, search tag or category tree) through DeeplinkProductsLoad. */
    fun loadProducts() {
        viewModelScope.launch { DeeplinkProductsLoad(this@ProductListViewModel).run() }
    }

    fun loadNextPage() {
        viewModelScope.launch {
            // page is sent as it stands; productListLoader advances it after a non-empty answer.
            productListLoader(this@ProductListViewModel, false, true)
        }
    }

    fun loadFilterOptions() {
        viewModelScope.launch {
            // updateSelectedFilterCount does not suspend; the launch only runs it on
            // viewModelScope.
            updateSelectedFilterCount(this@ProductListViewModel, filters)
        }
    }

    fun scrollToTop(baseActivity: BaseActivity, recyclerView: RecyclerView, imageButton: ImageButton?) {
        // Only HomeActivity's bottom nav is shown, and a null button is skipped.
        if (baseActivity is HomeActivity) {
            baseActivity.bottomNavBehavior.show()
        }
        recyclerView.smoothScrollToPosition(0)
        imageButton?.visibility = View.GONE
    }

    companion object {
        /** Prepares the images of the loaded products and posts them. */
        @JvmStatic
        fun onProductsLoaded(model: ProductListViewModel, success: DataHolder.Success<*>) {
            val list = ArrayList<Product>()
            (success.body as BaseProductsEntity).products?.forEach { product ->
                product.configureImageUrlsAndViewPagerHolder()
                list.add(product)
            }
            // The posted list holds only this response, not earlier pages.
            model.products.postValue(list)
        }

        /** Posts the number of selected filter items. */
        @JvmStatic
        fun updateSelectedFilterCount(model: ProductListViewModel, filterList: List<Filter>?) {
            var count = 0
            filterList?.forEach { filter ->
                filter.filterItems.forEach { item ->
                    if (item.filterItemStatus == "SELECTED") {
                        count++
                    }
                }
            }
            // Example: filters with one and three SELECTED items post 4, and a null list posts 0.
            model.selectedFilterCount.postValue(count)
        }

        /**
         * Requests products by campaign in campaign mode, otherwise by category. The category
         * falls back to the campaign request's categoryId, which is then cached, or to -1.
         */
        @JvmStatic
        suspend fun fetchProducts(model: ProductListViewModel, refresh: Boolean, loadMore: Boolean): Any? =
            if (model.isCampaignMode) {
                // Only the campaign request carries pageSize and isFreeShipping. The sort goes in
                // the same position in both calls.
                model.productRepository.fetchFiltersProducts(
                    model.page, model.pageSize, model.isFreeShipping, model.sortOption,
                    model.filterSelectedItems(model.filters), refresh, loadMore, model,
                    model.minPrice, model.maxPrice
                )
            } else {
                // Example: with categoryId null and a CampaignProductsRequest whose categoryId is
                // 7, the call sends 7 and stores it, and a later call sends 7 without reading
                // request.
                val resolvedCategoryId = model.categoryId ?: run {
                    // request is a mutable property of another object, so it cannot be smart-cast;
                    // it is cast again on each use, and the !! follows the null check.
                    if (model.request is CampaignProductsRequest &&
                        (model.request as CampaignProductsRequest).categoryId != null
                    ) {
                        val id = (model.request as CampaignProductsRequest).categoryId!!
                        model.categoryId = id
                        id
                    } else {
                        -1
                    }
                }
                // The category call takes neither pageSize nor isFreeShipping, and -1 is sent as
                // it is.
                model.productRepository.fetchProducts(
                    resolvedCategoryId, model.page, model.sortOption,
                    model.filterSelectedItems(model.filters), refresh, loadMore, model,
                    model.minPrice, model.maxPrice
                )
            }

        @JvmStatic
        fun loadInitialProducts(model: ProductListViewModel) {
            // Runs on the model's viewModelScope, so it ends when that ViewModel is cleared;
            // refresh and the last argument are both false.
            model.viewModelScope.launch {
                productListLoader(model, false, false)
            }
        }
    }
}
