/*
 * Builds a product filter screen from a filter list passed in the fragment's arguments, with one
 * inflated row and its own RecyclerView for each filter, and re-sends the last product request
 * with the chosen filters. init loads the list and a copy of the selections into the view model,
 * stores the last request, builds the rows, and rebuilds them whenever filterList changes.
 * applyFiltersToRequest picks the fetch call from the request's runtime type.
 */
package com.belrator.android.ui.filter

import app.analytics.AnalyticsEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.FilterItem
import com.belrator.android.network.request.BaseRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.network.request.SearchProductsRequest
import app.databinding.FilterFragmentBinding
import app.filter2.FilterAdapter
import app.filter2.FilterSelectionHandler
import app.filter2.HiltFragmentBase
import ro.belrator.global.R

class FilterFragment : HiltFragmentBase<FilterViewModel, FilterFragmentBinding>() {
    override val viewModel: FilterViewModel by viewModels()
    override val getLayoutId: Int = R.layout.fragment_filter

    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(), "FilterFragment")
        binding.setFragment(this)
        // The safe cast gives null when the argument is missing or is not a List, and
        // populateFilters then does nothing; the element type is not checked.
        viewModel.filterList.value = arguments?.getSerializable("FILTERS") as? List<Filter>
        // populateFilters reads selectedFilters, so this copy must be set before the first
        // populate call.
        viewModel.selectedFilters = viewModel.copySelectedFilters(viewModel.filterList.value)

        val lastRequest = arguments?.getSerializable("LAST_SUCCESSFUL_REQUEST")
        viewModel.lastRequest = lastRequest as? BaseRequest
        populateFilters()
        // LiveData also delivers the value it already holds once the view becomes active, so the
        // rows can be built a second time; clearing resetContainer first stops them from being
        // doubled.
        viewModel.filterList.observe(viewLifecycleOwner, Observer {
            populateFilters()
        })
    }

    fun populateFilters() {
        viewModel.filterList.value?.let { itFilters ->
            viewModel.selectedFilters?.map { filter ->
                filter.justSelected = false
            }
            binding.resetContainer.removeAllViews()
            for (fltr in itFilters) {
                val filterCode: String? = fltr.filterId
                val filteredList: List<FilterItem> = fltr.filterItems
                // Passing false for attachToRoot keeps the row out of the container until addView
                // below, after its adapter is set.
                val filterItemRow: View =
                    LayoutInflater.from(context).inflate(R.layout.filter_list_layout, binding.resetContainer, false)
                val recyclerView = filterItemRow.findViewById<RecyclerView>(R.id.recyclerFilter)
                val text: BaseTextViewBold = filterItemRow.requireViewById(R.id.filter_title)
                text.text = fltr.title
                val filterSelectionHandler =
                    FilterSelectionHandler(
                        fltr,
                        filteredList,
                        recyclerView,
                        this,
                        filterCode,
                    )
                // The adapter gets type 0 only for a ColorFilter id (any case) whose first item
                // has a non-empty iconPath. Every other case, including an empty filteredList,
                // gets type 1.
                if (recyclerView != null) {
                    // Color filters whose items carry an icon use the icon layout (type 0)
                    recyclerView.adapter = if (filterCode.equals("ColorFilter", ignoreCase = true)) {
                        val resourceId = filteredList.firstOrNull()?.iconPath

                        if (resourceId.isNullOrEmpty()) {
                            FilterAdapter(
                                ArrayList(filteredList),
                                filterSelectionHandler,
                                1,
                            )
                        } else {
                            FilterAdapter(
                                ArrayList(filteredList),
                                filterSelectionHandler,
                                0,
                            )
                        }
                    } else {
                        FilterAdapter(
                            ArrayList(filteredList),
                            filterSelectionHandler,
                            1,
                        )
                    }
                }

                binding.resetContainer.addView(filterItemRow)

                // String.equals on a nullable receiver matches a null filterCode to a null
                // filterId. The scroll happens only when the selection copy holds this filter.
                viewModel.selectedFilters?.find {
                    it.filterId.equals(filterCode)
                }?.let {
                    var count = 0
                    var filterTitle = ""
                    // Because of the strict less-than, the first item wins a tie. If no count is
                    // above 0, filterTitle stays "" and the list scrolls to position 0. For
                    // example, counts [2, 5, 5] pick the title at index 1.
                    for (i in it.filterItems.indices) {
                        if (count < it.filterItems[i].selectionCount) {
                            count = it.filterItems[i].selectionCount
                            filterTitle = it.filterItems[i].title ?: ""
                        }
                    }

                    var position = 0
                    // When several items share the chosen title, the last one wins.
                    for (i in filteredList.indices) {
                        if (filterTitle == filteredList[i].title) {
                            position = i
                        }
                    }
                    recyclerView?.scrollToPosition(position)
                }
            }
        }
    }

    /**
     * The stored request object is changed in place. A null request, or one of any other type,
     * sends nothing.
     */
    fun applyFiltersToRequest() {
        when (viewModel.lastRequest) {
            is SearchProductsRequest -> {
                (viewModel.lastRequest as? SearchProductsRequest)?.apply {
                    filters = viewModel.selectedFilters
                }?.let {
                    viewModel.fetchSearchProducts(it)
                }
            }
            is ProductsRequest -> {
                (viewModel.lastRequest as? ProductsRequest)?.apply {
                    filters = viewModel.selectedFilters
                }?.let {
                    // A ProductsRequest that carries eventData goes to the event fetch, and any
                    // other goes to the plain product fetch.
                    if (it.eventData != null) {
                        viewModel.fetchEventProducts(it)
                    } else {
                        viewModel.fetchProducts(it)
                    }
                }
            }
            is CampaignProductsRequest -> {
                (viewModel.lastRequest as? CampaignProductsRequest)?.apply {
                    filters = viewModel.selectedFilters
                }?.let {
                    viewModel.fetchCampaignProducts(it)
                }
            }
        }
    }
    companion object {
        @JvmField
        var filtersShown = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
