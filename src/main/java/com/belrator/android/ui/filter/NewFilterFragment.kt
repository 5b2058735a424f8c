/*
 * Runs the filter screen: it restores the saved filter list, reads the caller's arguments and
 * stored price-range values, and shows the filters in a MultiTypeAdapter. It then watches the view
 * model's filter list and load state. When filters change, submitFilters resends the last request
 * through the view model's fetch method for that request type. applyFilterAndClose hands the
 * request and discount flag back to the previous screen as a fragment result and navigates up. The
 * displayed result count comes from itemCount and is formatted with dot grouping.
 */
package com.belrator.android.ui.filter

import androidx.databinding.ViewDataBinding

import app.fragment.viewmodel.MultiTypeAdapter
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.databinding.FilterFragmentBinding2
import app.callbacks.PriceRangeHolder
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.belrator.android.base.BaseActivity
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.request.BaseRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.network.request.SearchProductsRequest
import config.ConfigHelper
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.filter2.HiltNewFilterFragment
import app.filter2.NewFilterFragmentHolder
import app.filter2.NewFilterObserver
import java.io.Serializable
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import app.common.AppUtils
import ro.belrator.global.R
import util.ViewUtils

class NewFilterFragment : HiltNewFilterFragment<BaseViewModel, ViewDataBinding>(), PriceRangeHolder {

    val filterViewModel by viewModels<FilterViewModel>()

    /**
     * Rebuilt on every updateFilterAdapter call, so it always reflects the current filterList
     * value.
     */
    var filterAdapter: MultiTypeAdapter? = null
    /**
     * Non-empty values are shown by the adapter and also keep the clear label visible.
     */
    @JvmField
    var priceRangeTitle: String? = null
    @JvmField
    var minPrice: Int? = null
    @JvmField
    var maxPrice: Int? = null
    var isDiscounted: Boolean = false
    /**
     * Starts at 0. It is overwritten from the arguments in init only while shouldReadItemCount is
     * true.
     */
    @JvmField
    var itemCount: Int? = DEFAULT_VALUE
    @JvmField
    var shouldReadItemCount: Boolean = true

    // get layout id
    override val getLayoutId = R.layout.fragment_new_filter

    fun updateLabels() {
        (binding as FilterFragmentBinding2).subtitleText.text =
            ViewUtils.styleText(requireActivity(), AppUtils.getLocalizedStringFromFragment(
                this,
                R.string.filter
            ))
        (binding as FilterFragmentBinding2).countText.text =
            ViewUtils.styleText(requireActivity(), AppUtils.getLocalizedStringFromFragment(
                this,
                R.string.clean
            ))
    }

    /**
     * Order matters here. The saved list must be in filterList before copySelectedFilters reads
     * it. The adapter is built a second time after priceRangeTitle is read, so that the
     * clear-label visibility can take the title into account. The observers are registered only
     * after these values are in place.
     */
    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {
        (binding as FilterFragmentBinding2).setFilterFragment(this)

        // Load filters saved in SharedPreferences
        filterViewModel.filterList.value = requireContext().getSharedPreferences(
            "", Context.MODE_PRIVATE
        ).loadSavedFilterList()
        // At this point priceRangeTitle has not been read yet, so this first pass bases the clear
        // label only on selected items and the checkbox.
        updateFilterAdapter()

        // Update UI with the filter list
        filterAdapter?.notifyDataSetChanged()

        // Use a nullable Bundle and safely retrieve arguments
        arguments?.let { arguments ->
            filterViewModel.apply {
                isDiscountProduct = arguments.getBoolean("IS_DISCOUNT_PRODUCT")
                // Takes a snapshot of the selected items from the saved list. Later submissions
                // send this list as the request's filters.
                selectedFilters = copySelectedFilters(filterList.value)
                lastRequest = arguments.getSerializable("LAST_SUCCESSFUL_REQUEST") as? BaseRequest
            }

            isDiscounted = arguments.getBoolean("IS_DISCOUNTED")
            arguments.getInt("CATEGORY_ID")

            context?.let { context ->
                context as ViewComponentManager.FragmentContextWrapper

                // A null or empty config value leaves the field unchanged. A MIN_PRICE or MAX_PRICE
                // that is not an integer (the list stores "null" when it has no price) reads as null.
                if (!ConfigHelper.getString(context, "PRICE_RANGE_TITLE", "").isNullOrEmpty()) {
                    priceRangeTitle = ConfigHelper.getString(context, "PRICE_RANGE_TITLE", "")
                }
                if (!ConfigHelper.getString(context, "MIN_PRICE", "").isNullOrEmpty()) {
                    minPrice = ConfigHelper.getString(context, "MIN_PRICE", "")?.toIntOrNull()
                }
                if (!ConfigHelper.getString(context, "MAX_PRICE", "").isNullOrEmpty()) {
                    maxPrice = ConfigHelper.getString(context, "MAX_PRICE", "")?.toIntOrNull()
                }

            }
            // Bundle.getInt gives 0 when the key is missing, so a missing count leads
            // updateResultCount into its disabled, zero-result branch.
            if (shouldReadItemCount) itemCount = arguments.getInt("ITEM_COUNT")
            updateResultCount()
            updateFilterAdapter()
            // Clears justSelected on the selected copies, and only when a saved filter list
            // exists.
            filterViewModel.filterList.value?.let {
                filterViewModel.selectedFilters.forEach {
                    it.justSelected = false
                }
            }
            (binding as FilterFragmentBinding2).container.visibility = if (filterViewModel.isDiscountProduct)
                View.VISIBLE else View.GONE
        }

        // Both observers use the same NewFilterObserver type. The second argument tells the filter
        // list observer (0) from the load-state observer (1).
        filterViewModel.filterList.observe(viewLifecycleOwner, NewFilterObserver(this, 0))

        filterViewModel.loadState.let {
            it.observe(viewLifecycleOwner, NewFilterObserver(this, 1))
        }

        (binding as FilterFragmentBinding2).checkBox.isChecked = isDiscounted

        (binding as FilterFragmentBinding2).checkBox.setOnCheckedChangeListener { _, isChecked ->
            (binding as FilterFragmentBinding2).container.isEnabled = !isChecked
            // views inside the container
            (0 until (binding as FilterFragmentBinding2).container.childCount + 1).map {
                (binding as FilterFragmentBinding2).container.getChildAt(
                    it
                )
            }.forEach {
                it?.isEnabled = !isChecked
            }
        }

        (binding as FilterFragmentBinding2).iconView.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }

        // Runs last, so the labels are set after everything else in init has run.
        updateLabels()
    }

    // update filter adapter
    fun updateFilterAdapter() {
        filterViewModel.filterList.value?.let { filters ->
            filterViewModel.filterList.value?.let {
                if (it.flatMap { it.filterItems }.count { it.filterItemStatus == "SELECTED" } > 0
                    || !priceRangeTitle.isNullOrEmpty()
                    || (binding as FilterFragmentBinding2).checkBox.isChecked
                ) {
                    (binding as FilterFragmentBinding2).countText.visibility = View.VISIBLE
                } else {
                    (binding as FilterFragmentBinding2).countText.visibility = View.GONE
                }
            }

            filterAdapter = MultiTypeAdapter(priceRangeTitle, filters, NewFilterFragmentHolder(this))
            (binding as FilterFragmentBinding2).recyclerView.adapter = filterAdapter
        }
    }

    /**
     * Reads the saved JSON list under "FILTER_LIST". A missing or empty value, the literal "null",
     * "[]" and malformed JSON all give an empty list, so init always gets a non-null list.
     */
    private fun SharedPreferences.loadSavedFilterList(): ArrayList<Filter> {
        val gson = Gson()
        val savedValue = getString("FILTER_LIST", "")?.takeIf { it.isNotEmpty() && it != "null" }
        val loadedList: ArrayList<Filter> = try {
            if (savedValue.isNullOrEmpty() || savedValue == "[]") {
                arrayListOf()
            } else {
                gson.fromJson(savedValue, object : TypeToken<ArrayList<Filter>>() {}.type)
            }
        } catch (e: JsonSyntaxException) {
            arrayListOf()
        }

        return loadedList
    }

    /**
     * Does nothing when itemCount is null. For a positive count, the title is built from the
     * result-list label and the count in parentheses, with the count grouped in thousands by dots:
     * 12345 shows as "12.345". For zero or a negative count, the title shows only the label and is
     * disabled and greyed out.
     */
    fun updateResultCount() {
        itemCount?.let { count ->
            if (count > 0) {
                (binding as FilterFragmentBinding2).titleText.text = AppUtils.getLocalizedStringFromFragment(
                    this,
                    R.string.spaceBetweenTwoWord_android,
                    ViewUtils.styleText(requireActivity(), AppUtils.getLocalizedStringFromResources(
                        resources,
                        R.string.resultList
                    )),
                    AppUtils.getLocalizedStringFromFragment(
                        this,
                        R.string.wordInParentheses_android,
                        AppUtils.getLocalizedStringFromFragment(this,
                            R.string.combineProductCount,
                            try {
                                (NumberFormat.getInstance(Locale.US) as DecimalFormat).apply {
                                    // getDecimalFormatSymbols returns a copy, so the changed
                                    // symbols must be assigned back for the dot separator to take
                                    // effect.
                                    decimalFormatSymbols = decimalFormatSymbols.apply {
                                        groupingSeparator = '.'
                                    }
                                }.format(count)
                            } catch (e: Exception) {
                                // Falls back to plain digits, such as "12345", if the US
                                // NumberFormat is not a DecimalFormat.
                                count.toString()
                            })
                    )
                )
            } else {
                (binding as FilterFragmentBinding2).titleText.text = ViewUtils.styleText(requireActivity(), AppUtils.getLocalizedStringFromResources(
                    resources,
                    R.string.resultList
                ))
                (binding as FilterFragmentBinding2).titleText.isEnabled = false
                (binding as FilterFragmentBinding2).titleText.isClickable = false
                context?.let {
                    (binding as FilterFragmentBinding2).titleText.setBackgroundColor(
                        ContextCompat.getColor(
                            it,
                            R.color.lcw_b6b7b9
                        )
                    )
                }
            }
        }
    }

    /**
     * Blocks repeat taps on the title for one second and all touches on the activity for three
     * seconds while the screen closes.
     */
    fun applyFilterAndClose() {
        ViewUtils.preventDoubleClick((binding as FilterFragmentBinding2).titleText, 1000L)
        (activity as? BaseActivity)?.apply {
            setNotTouchable()
            Handler().postDelayed({
                clearNotTouchable()
            }, 3000L)
        }
        FilterFragment.filtersShown = true
        // When lastRequest is set, the result carries the request, the checkbox state and
        // FILTER_RESULT_KEY -1. Otherwise it carries only FILTER_RESULT_KEY 0. The elvis branch
        // runs only when lastRequest is null, because putInt returns Unit.
        setFragmentResult(
            "FILTER_REQUEST_KEY",
            Bundle()
                .apply {
                    filterViewModel.lastRequest?.let { request ->
                        putSerializable("LAST_SUCCESSFUL_REQUEST", request as? Serializable)
                        putBoolean("IS_DISCOUNTED", (binding as FilterFragmentBinding2).checkBox.isChecked)
                        putInt("FILTER_RESULT_KEY", -1)
                    } ?: putInt("FILTER_RESULT_KEY", 0)
                }
        )
        Navigation.findNavController(requireActivity(), R.id.navHostFragment).navigateUp()

    }

    /**
     * isCheckedBefore becomes filterDiscountedProducts, while the checkbox's current state becomes
     * filterDiscountedProductsJustSelected. Request types not listed below are not resubmitted,
     * and nothing happens when lastRequest is null.
     */
    fun submitFilters(isCheckedBefore: Boolean) {

        filterViewModel.lastRequest?.run {
            when (this) {
                is SearchProductsRequest -> {
                    // The request gets a reference to the view model's selectedFilters list
                    // itself, not a copy.
                    filters = filterViewModel.selectedFilters
                    filterViewModel.fetchSearchProducts(this)
                }
                is ProductsRequest -> {
                    filters = filterViewModel.selectedFilters
                    filterDiscountedProducts = isCheckedBefore
                    filterDiscountedProductsJustSelected =
                        (binding as FilterFragmentBinding2).checkBox.isChecked
                    // A ProductsRequest with eventData goes to the event fetch. Any other
                    // ProductsRequest goes to the plain product fetch.
                    if (this.eventData != null) filterViewModel.fetchEventProducts(this)
                    else filterViewModel.fetchProducts(this)
                }
                is CampaignProductsRequest -> {
                    filters = filterViewModel.selectedFilters
                    filterViewModel.fetchCampaignProducts(this)
                }
            }
        }

    }

    /**
     * Exposes filterViewModel as the base class's view model.
     */
    override val viewModel: BaseViewModel
        get() = filterViewModel


    companion object {
        const val DEFAULT_VALUE = 0
    }

}
