/*
 * Shows the items of one product filter as a list or a four-column color grid, lets the user
 * toggle them or type a min and max price, and reruns the last product query with the result. init
 * loads the previous request, the selected filters and this filter from the arguments into
 * FilterViewModel, then registers observers and input listeners tagged by index. toggleItem and
 * clearSelection rewrite item statuses and replace this filter's entry in the view model's
 * selectedFilters. applyFilters then copies that list and the price fields into the stored request
 * before fetching again. initRecycler and updateSelectAllButton read sortedFilterItems, so it must
 * already hold a list.
 */
package com.belrator.android.ui.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.filter.FilterItemAdapter
import util.ViewUtils
import app.callbacks.PriceRangeHolder
import com.google.gson.Gson
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.SearchTextWatcher
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.FilterItem
import com.belrator.android.network.request.BaseRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.network.request.SearchProductsRequest
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.adapter.SelectAllClickListener
import kotlin.jvm.internal.Ref
import app.common.AppUtils
import ro.belrator.global.R
import app.databinding.FilterBinding
import config.ConfigHelper
import app.filter2.FilterClickListener
import app.filter2.FilterObserver
import app.filter2.HiltFilterSubFragment
import app.filter2.InputTextWatcher
import app.filter2.SearchFocusListener

class FilterSubFragment : HiltFilterSubFragment<BaseViewModel, FilterBinding>() {

    /**
     * The filter being edited, read from the SUB_FILTER_ITEMS argument; toggleItem may overwrite
     * its filterItems with only the selected items.
     */
    @JvmField
    var filter: Filter? = null
    /**
     * Adapter for the plain vertical list; initRecycler builds either this or colorAdapter on each
     * call.
     */
    var adapter: FilterItemAdapter? = null
    var colorAdapter: FilterItemAdapter? = null
    @JvmField
    var priceHolder: PriceRangeHolder? = null
    /**
     * Read with Bundle.getInt, so a missing MIN_PRICE argument gives 0 rather than null; only
     * values above 0 are shown.
     */
    @JvmField
    var minPrice: Int? = null
    /**
     * When true and the min field is empty, applyFilters sends a null min price and stores the
     * JSON text null under MIN_PRICE.
     */
    var minPriceCleared = false
    @JvmField
    var maxPrice: Int? = null
    /**
     * Same role as minPriceCleared, for the max field and MAX_PRICE.
     */
    var maxPriceCleared = false

    override val getLayoutId: Int = R.layout.filter_sub_fragment

    /**
     * Created on first access and scoped to this fragment, so every getFilterViewModel call
     * returns the same instance.
     */
    private val viewModelDelegate: Lazy<FilterViewModel> = viewModels()

    /**
     * Filled from the sorted filter items in init; not the local list of the same name in
     * updateSelectAllButton.
     */
    private val selectedItems = ArrayList<FilterItem>()
    /**
     * The list toggleItem scans to decide which items end up in this filter's selected entry.
     */
    @JvmField
    val allItems = ArrayList<FilterItem>()

    /**
     * Returns the same instance as getFilterViewModel, so the base class and this fragment share
     * one view model.
     */
    override val viewModel: BaseViewModel
        get() = getFilterViewModel()

    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {
        binding.setFilterSubFragment(this)
        if (arguments != null) {
            // The `as?` cast leaves lastRequest null when the argument is missing or of another
            // type, and applyFilters then fetches nothing.
            getFilterViewModel().lastRequest = arguments?.getSerializable("LAST_SUCCESSFUL_REQUEST") as? BaseRequest
            getFilterViewModel().selectedFilters = arguments?.getSerializable("SELECTED_FILTERS") as ArrayList<Filter>? ?: arrayListOf()

            filter = arguments?.getSerializable("SUB_FILTER_ITEMS") as Filter?
            selectedItems.clear()
            allItems.clear()
            // The items are sorted before copying, so selectedItems and allItems start in the same
            // selected-first order. Both lists are cleared beforehand.
            filter?.filterItems?.let {
                getFilterViewModel().sortSelectedItemsFirst(listOfNotNull(filter))
                selectedItems.addAll(it)
                allItems.addAll(it)
            }
            // Example: MIN_PRICE 150 becomes the field text "150 TL" below; an absent key gives 0
            // and leaves the field blank.
            minPrice = arguments?.getInt("MIN_PRICE")
            maxPrice = arguments?.getInt("MAX_PRICE")
        }
        // Each LiveData gets its own observer tagged 0 to 5; observing through viewLifecycleOwner
        // stops delivery once the view is destroyed.
        getFilterViewModel().sortedFilterItems.observe(viewLifecycleOwner, FilterObserver(this, 0))
        getFilterViewModel().filterList.observe(viewLifecycleOwner, FilterObserver(this, 1))
        getFilterViewModel().loadState.observe(viewLifecycleOwner, FilterObserver(this, 2))
        getFilterViewModel().searchResults.observe(viewLifecycleOwner, FilterObserver(this, 3))
        getFilterViewModel().productResults.observe(viewLifecycleOwner, FilterObserver(this, 4))
        getFilterViewModel().eventResults.observe(viewLifecycleOwner, FilterObserver(this, 5))
        setSearchFieldStyle()
        // With a null title the toolbar text is set to null.
        binding.toolbarTitle.text = filter?.title?.let { ViewUtils.styleText(requireActivity(), it) }
        // Only the filter titled "Fiyat" switches to price mode: the search box is hidden and the
        // min and max fields are shown instead.
        if (filter?.title == "Fiyat") {
            binding.searchFilterEditLayout.visibility = View.GONE
            binding.minMaxValueLayout.visibility = View.VISIBLE
            minPrice?.let {
                if (it > 0) {
                    binding.minValueEditText.setText("$it TL")
                }
            }
            maxPrice?.let {
                if (it > 0) {
                    binding.maxValueEditText.setText("$it TL")
                }
            }
        }
        // The hint is the filter title followed by the localized search word.
        binding.searchFilterEditText.hint = "${filter?.title} ${AppUtils.getLocalizedStringFromResources(resources, R.string.search)}"
        binding.searchFilterImageView.setBackgroundResource(R.drawable.ic_search_grey)
        // Focus listeners are told apart by index: 0 min field, 1 max field, 2 search field.
        binding.minValueEditText.onFocusChangeListener = SearchFocusListener(this, 0)
        binding.maxValueEditText.onFocusChangeListener = SearchFocusListener(this, 1)
        // Shared between both price watchers
        val previousText = Ref.ObjectRef<String>()
        // Both watchers start comparing against empty text.
        previousText.element = ""
        binding.minValueEditText.addTextChangedListener(InputTextWatcher(previousText, this, 0))
        binding.maxValueEditText.addTextChangedListener(InputTextWatcher(previousText, this, 1))
        binding.searchFilterEditText.onFocusChangeListener = SearchFocusListener(this, 2)
        binding.searchFilterEditText.addTextChangedListener(SearchTextWatcher(this, 3))
    }

    /**
     * Needs sortedFilterItems to hold an ArrayList; the cast throws if it is null or another list
     * type.
     */
    fun initRecycler() {
        val itemList = getFilterViewModel().sortedFilterItems.value
        // Color mode needs filterId to equal "ColorFilter" case-sensitively and the first item to
        // carry a non-empty icon path; a null filter or empty list picks the plain list.
        if (filter?.filterId.equals("ColorFilter", false) && itemList?.firstOrNull()?.iconPath.isNullOrEmpty().not()) {
            // The click listener gets the same list the adapter shows, so toggling an index
            // changes the row the user tapped.
            colorAdapter = FilterItemAdapter(itemList as ArrayList<FilterItem>, FilterClickListener(0, this, itemList), 1)
        } else {
            adapter = FilterItemAdapter(itemList as ArrayList<FilterItem>, FilterClickListener(1, this, itemList), 0)
        }
        if (filter?.filterId.equals("ColorFilter", false) && selectedItems.firstOrNull()?.iconPath.isNullOrEmpty().not()) {
            // Color swatches are laid out four per row.
            val grid = GridLayoutManager(requireContext(), 4)
            binding.recyclerSubFilter.layoutManager = grid
            binding.recyclerSubFilter.adapter = colorAdapter
        } else {
            // Orientation 1 is vertical, not reversed.
            val linearManager = LinearLayoutManager(requireContext(), 1, false)
            binding.recyclerSubFilter.layoutManager = linearManager
            binding.recyclerSubFilter.adapter = adapter
        }
    }

    /**
     * Needs sortedFilterItems to be non-null; the `!!` throws otherwise.
     */
    fun updateSelectAllButton() {
        val selectAllText = ViewUtils.styleText(requireActivity(),AppUtils.getLocalizedStringFromFragment(this,R.string.chooseAll))
        val selectedItems = getFilterViewModel().sortedFilterItems.value!!
        // Any single "SELECTED" item turns the button into the clear action.
        val hasSelectedItems = selectedItems.any { it.filterItemStatus == "SELECTED" }
        if (hasSelectedItems) {
            binding.allFilterAndClearButton.text = ViewUtils.styleText(requireActivity(),AppUtils.getLocalizedStringFromFragment(this,R.string.clean))
            binding.allFilterAndClearButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            binding.allFilterAndClearButton.text = ViewUtils.styleText(requireActivity(),AppUtils.getLocalizedStringFromFragment(this,R.string.chooseAll))
            // The tick icon is shown only in the choose-all state.
            binding.allFilterAndClearButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tik_blue, 0, 0, 0)
        }
        // The listener always receives the choose-all label, whichever label is currently shown.
        binding.allFilterAndClearButton.setOnClickListener(SelectAllClickListener(this,selectAllText, 3, selectedItems))
    }

    /**
     * Rebuilds the stored request in place, since the cast returns the same object, so the view
     * model's lastRequest also carries the new filters and prices.
     */
    fun applyFilters() {
        // Blocks a second tap within 1000 ms on view2.
        ViewUtils.preventDoubleClick(binding.view2,1000L)
        val items = getFilterViewModel().sortedFilterItems.value
        if (getFilterViewModel().lastRequest is SearchProductsRequest) {
            val request = getFilterViewModel().lastRequest as? SearchProductsRequest
            request?.filters = getFilterViewModel().selectedFilters

            // Price fields hold text like "100 TL"; only the number before the space is used
            val minPriceText = binding.minValueEditText.text.toString()
            if (minPriceText.isNotEmpty()) {
                // Example: "100 TL" gives "100" and then 100; text that is not a number, such as
                // "abc TL", gives null.
                request?.minPrice = minPriceText.substringBefore(" ").toIntOrNull()
            } else if (minPriceCleared) {
                request?.minPrice = null
                context?.run { ConfigHelper.putString(this, "MIN_PRICE", Gson().toJson(null as Any?)) }
            } else {
                // With an empty field and no clear flag, the price is dropped only if a selected
                // filter is a PRICE_FILTER; otherwise the request keeps its earlier min price.
                request?.filters?.forEach {
                    if (it.instanceType == "PRICE_FILTER") {
                        request.minPrice = null
                        context?.run { ConfigHelper.putString(this, "MIN_PRICE", Gson().toJson(null as Any?)) }
                    }
                }
            }

            val maxPriceText = binding.maxValueEditText.text.toString()
            if (maxPriceText.isNotEmpty()) {
                request?.maxPrice = maxPriceText.substringBefore(" ").toIntOrNull()
            } else if (maxPriceCleared) {
                request?.maxPrice = null
                context?.run { ConfigHelper.putString(this, "MAX_PRICE", Gson().toJson(null as Any?)) }
            } else {
                request?.filters?.forEach {
                    if (it.instanceType == "PRICE_FILTER") {
                        request.maxPrice = null
                        context?.run { ConfigHelper.putString(this, "MAX_PRICE", Gson().toJson(null as Any?)) }
                    }
                }
            }

            // Nothing is fetched when the cast gives null.
            request?.let { getFilterViewModel().fetchSearchProducts(it) }
        } else if (getFilterViewModel().lastRequest is ProductsRequest) {
            // Same price rules as the search branch; only the request type and the fetch call
            // differ.
            val request = getFilterViewModel().lastRequest as? ProductsRequest
            request?.filters = getFilterViewModel().selectedFilters

            val minPriceText = binding.minValueEditText.text.toString()
            if (minPriceText.isNotEmpty()) {
                request?.minPrice = minPriceText.substringBefore(" ").toIntOrNull()
            } else if (minPriceCleared) {
                request?.minPrice = null
                context?.run { ConfigHelper.putString(this, "MIN_PRICE", Gson().toJson(null as Any?)) }
            } else {
                request?.filters?.forEach {
                    if (it.instanceType == "PRICE_FILTER") {
                        request.minPrice = null
                        context?.run { ConfigHelper.putString(this, "MIN_PRICE", Gson().toJson(null as Any?)) }
                    }
                }
            }

            val maxPriceText = binding.maxValueEditText.text.toString()
            if (maxPriceText.isNotEmpty()) {
                request?.maxPrice = maxPriceText.substringBefore(" ").toIntOrNull()
            } else if (maxPriceCleared) {
                request?.maxPrice = null
                context?.run { ConfigHelper.putString(this, "MAX_PRICE", Gson().toJson(null as Any?)) }
            } else {
                request?.filters?.forEach {
                    if (it.instanceType == "PRICE_FILTER") {
                        request.maxPrice = null
                        context?.run { ConfigHelper.putString(this, "MAX_PRICE", Gson().toJson(null as Any?)) }
                    }
                }
            }

            // A request with eventData goes to fetchEventProducts; one without goes to
            // fetchProducts.
            if (request?.eventData != null) {
                getFilterViewModel().fetchEventProducts(request)
            } else {
                request?.let { getFilterViewModel().fetchProducts(it) }
            }

        } else if (getFilterViewModel().lastRequest is CampaignProductsRequest) {
            // Same price rules as the other branches, then the campaign fetch.
            val request = getFilterViewModel().lastRequest as? CampaignProductsRequest
            request?.filters = getFilterViewModel().selectedFilters

            val minPriceText = binding.minValueEditText.text.toString()
            if (minPriceText.isNotEmpty()) {
                request?.minPrice = minPriceText.substringBefore(" ").toIntOrNull()
            } else if (minPriceCleared) {
                request?.minPrice = null
                context?.run { ConfigHelper.putString(this, "MIN_PRICE", Gson().toJson(null as Any?)) }
            } else {
                request?.filters?.forEach {
                    if (it.instanceType == "PRICE_FILTER") {
                        request?.minPrice = null
                        context?.run { ConfigHelper.putString(this, "MIN_PRICE", Gson().toJson(null as Any?)) }
                    }
                }
            }

            val maxPriceText = binding.maxValueEditText.text.toString()
            if (maxPriceText.isNotEmpty()) {
                request?.maxPrice = maxPriceText.substringBefore(" ").toIntOrNull()
            } else if (maxPriceCleared) {
                request?.maxPrice = null
                context?.run { ConfigHelper.putString(this, "MAX_PRICE", Gson().toJson(null as Any?)) }
            } else {
                request?.filters?.forEach {
                    if (it.instanceType == "PRICE_FILTER") {
                        request?.maxPrice = null
                        context?.run { ConfigHelper.putString(this, "MAX_PRICE", Gson().toJson(null as Any?)) }
                    }
                }
            }

            // The `is` check above means the cast gives a non-null request, so the `!!` passes.
            getFilterViewModel().fetchCampaignProducts(request!!)
        }
    }

    /**
     * Sets every item in the passed list to "ENABLED", refreshes whichever adapters exist, then
     * drops this filter's entry from selectedFilters.
     */
    fun clearSelection(itemList: ArrayList<FilterItem>) {
        val selectedFilterList = ArrayList<FilterItem>()
        for (i in itemList.indices) {
            itemList[i].filterItemStatus = "ENABLED"
        }

        adapter?.notifyDataSetChanged()
        colorAdapter?.notifyDataSetChanged()
        adapter?.notifyDataSetChanged()


        // Removes every entry whose filterId matches this filter's case-sensitively, so duplicates
        // also go; a null id matches only another null id.
        getFilterViewModel().selectedFilters = ArrayList(getFilterViewModel().selectedFilters.filter { !it.filterId.equals(filter?.filterId, false) })

        if (selectedFilterList.size > 0) {
            filter?.filterItems = selectedFilterList
            filter?.justSelected = true
            filter?.let { getFilterViewModel().selectedFilters?.add(it) }
        }
    }

    companion object {
        @JvmStatic
        fun toggleItem(index: Int, fragment: FilterSubFragment, selectedFilterList: ArrayList<FilterItem>) {
            // Only "ENABLED" switches to "SELECTED". Every other status, "SELECTED" included,
            // becomes "ENABLED". index must be valid for the passed list.
            if (selectedFilterList[index].filterItemStatus == "ENABLED") {
                selectedFilterList[index].filterItemStatus = "SELECTED"
            } else {
                selectedFilterList[index].filterItemStatus = "ENABLED"
            }

            // The adapter is refreshed before the SELECTED items are collected; the collection
            // reads fragment.allItems, not the passed list.
            fragment.adapter?.notifyDataSetChanged()
            var selectedFilterList = ArrayList<FilterItem>()
            fragment.allItems.forEach {
                if (it.filterItemStatus == "SELECTED") {
                    selectedFilterList.add(it)
                }
            }

            // Runs after the status change, so the button label already reflects the toggled item.
            fragment.updateSelectAllButton()
            fragment.colorAdapter?.notifyDataSetChanged()
            fragment.adapter?.notifyDataSetChanged()
            // The old entry is removed before the new one is added, so this filter appears at most
            // once after the call.
            fragment.getFilterViewModel().selectedFilters = ArrayList(fragment.getFilterViewModel().selectedFilters.filter { !it.filterId.equals(fragment.filter?.filterId, false) })

            if (selectedFilterList.size > 0) {
                // This mutates the shared filter object, and the view model list holds that same
                // reference.
                fragment.filter?.filterItems = selectedFilterList
                fragment.filter?.justSelected = true
                fragment.filter?.let { fragment.getFilterViewModel().selectedFilters?.add(it) }
            }
        }

        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun requireBinding(fragment: FilterSubFragment): FilterBinding {
            return fragment.binding
        }
    }

    /**
     * Restores the default background of both price fields and saves null as the min and max price
     * in ConfigHelper.
     */
    fun resetSearchViews() {
        binding.minValueLayout.background = resources.getDrawable(R.drawable.bg_filter_search)
        binding.maxValueLayout.background = resources.getDrawable(R.drawable.bg_filter_search)
        context?.let {
            (it as ViewComponentManager.FragmentContextWrapper).run {
                ConfigHelper.saveMinPrice(this, null)
                ConfigHelper.saveMaxPrice(this, null)
            }
        }
    }

    /**
     * Called from init, and sets the same search icon that init sets again right after.
     */
    fun setSearchFieldStyle() {
        binding.searchFilterEditLayout.setBackgroundResource(R.drawable.bg_filter_search)
        binding.searchFilterImageView.setBackgroundResource(R.drawable.ic_search_grey)
    }

    /**
     * Reading the delegate creates the view model on first use, so it needs the fragment to be
     * attached.
     */
    fun getFilterViewModel(): FilterViewModel {
        return viewModelDelegate.value
    }

}
