/*
 * Keeps the filter screen's state and starts filter-data loads for search, campaign, product and
 * event product requests. Each fetch method launches one fetch in viewModelScope and passes this
 * view model to it. `selectedFilters` holds filters cut down to their selected items.
 * `lastRequest` is the request that the fragment fills with those filters and passes back into the
 * matching fetch method.
 */
package com.belrator.android.ui.filter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.FilterItem
import com.belrator.android.network.request.BaseRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.network.request.SearchProductsRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.filter2.CampaignFilterFetch
import app.filter2.DeeplinkFilterFetch
import app.filter2.FilterDataSource
import app.filter2.ProductsFilterFetch
import app.filter2.loadFilterData
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.core2.FlaggedLiveData

@HiltViewModel
class FilterViewModel @Inject constructor(
    val repository: FilterDataSource,
    @ApplicationContext val appContext: Context
) : BaseViewModel() {
    val filterList = MutableLiveData<List<Filter>>()
    @JvmField
    var lastRequest: BaseRequest? = null
    /**
     * Set by the fragment from its arguments. It decides whether the discount container is shown.
     */
    var isDiscountProduct: Boolean = false
    @JvmField
    var selectedFilters = arrayListOf<Filter>()
    val sortedFilterItems = MutableLiveData<List<FilterItem>>()

    /**
     * Returns one copy per input Filter, keeping only items whose status is exactly "SELECTED"
     * (ignoreCase is false). For example, a filter with items [SELECTED, NONE] becomes a copy
     * holding one item, and a filter with no selected item is dropped. A null input gives an empty
     * list. The kept FilterItem objects are the same instances as in the input.
     */
    fun copySelectedFilters(original: List<Filter>?): ArrayList<Filter> {
        val filteredList = ArrayList<Filter>()

        (original ?: emptyList()).forEach { filter ->
            val filteredFilter = filter.copy() // Copy Filter object
            val selectedFilterItems = filter.filterItems
                .filterTo(ArrayList()) { it.filterItemStatus.equals("SELECTED", false) } // Create a new list of FilterItems only if they are selected

            filteredFilter.filterItems = selectedFilterItems

            if (filteredFilter.filterItems.isNotEmpty()) { // Add the Filter only if it has selected FilterItems
                filteredList.add(filteredFilter)
            }
        }

        return filteredList
    }

    /**
     * Posts all items of all filters with the selected ones first, keeping the original order
     * inside each group. For example, [A unselected, B selected, C unselected, D selected] posts
     * [B, D, A, C]. postValue lets this run off the main thread.
     */
    fun sortSelectedItemsFirst(filterList: List<Filter>?) {
        var filterItems: ArrayList<FilterItem>? = arrayListOf()
        filterItems?.clear()
        viewModelScope.launch {
            filterItems = filterList?.flatMapTo(arrayListOf()) { it.filterItems }
        }
        val selectItem = arrayListOf<FilterItem>()
        val unSelectItem = arrayListOf<FilterItem>()
        filterItems?.forEach {
            if (it.filterItemStatus == "SELECTED") selectItem.add(it)
            else unSelectItem.add(it)
        }
        val sortedList = arrayListOf<FilterItem>()
        sortedList.addAll(selectItem)
        sortedList.addAll(unSelectItem)

        sortedFilterItems.postValue(sortedList)
    }

    val loadState = FlaggedLiveData<Any?>()

    /**
     * Each fetch method runs its loader in viewModelScope, so the load is cancelled when the view
     * model is cleared.
     */
    fun fetchCampaignProducts(request: CampaignProductsRequest) {
        viewModelScope.launch {
            CampaignFilterFetch(this@FilterViewModel, request)()
        }
    }

    /**
     * Each fetch posts the answer's minimum price, maximum price, price range title and discount
     * flag to these four, besides the filter list and the item count (loadState).
     */
    val searchResults = MutableLiveData<Any?>()
    val campaignResults = MutableLiveData<Any?>()
    val productResults = MutableLiveData<Any?>()
    val eventResults = MutableLiveData<Any?>()
    /**
     * Search requests go through the loadFilterData function rather than a fetch object.
     */
    fun fetchSearchProducts(request: SearchProductsRequest) {
        viewModelScope.launch {
            loadFilterData(this@FilterViewModel, request)
        }

    }

    fun fetchProducts(request: ProductsRequest) {
        viewModelScope.launch {
            ProductsFilterFetch(request, this@FilterViewModel)()
        }

    }

    /**
     * Used by the fragment for ProductsRequests that carry eventData.
     */
    fun fetchEventProducts(request: ProductsRequest) {
        viewModelScope.launch {
            DeeplinkFilterFetch(request, this@FilterViewModel)()
        }
    }
}
