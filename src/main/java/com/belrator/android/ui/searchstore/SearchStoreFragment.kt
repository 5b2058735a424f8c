/*
 * Shows a product's sizes and the stores found for it, using a store view model shared with the
 * host activity. init reads the size list from the arguments, attaches observers and click
 * listeners built by index, starts loadStores and sets up two size lists. A click in the first
 * list sets pendingSize, and a click in the second sets selectedSize.
 */
package com.belrator.android.ui.searchstore

import app.product.adapter.SizeAdapter
import app.analytics.AnalyticsEvents
import app.databinding.SearchStoreFragmentBinding
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.model.productDetail.Size
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ro.belrator.global.R
import ui.searchstore.SearchStoreBaseHiltFragment
import ui.searchstore.SearchStoreClickListener
import ui.searchstore.SearchStoreObserver
import java.util.ArrayList

@AndroidEntryPoint
class SearchStoreFragment : SearchStoreBaseHiltFragment<SearchStoreViewModel, SearchStoreFragmentBinding>() {
    companion object {
        const val DEFAULT_ID = 0
    }

    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())
        // The arguments must hold an ArrayList of Size under this key, because a missing entry
        // makes the cast to a non-null type throw.
        productSizes = arguments?.getSerializable("SEARCH_PRODUCT_LIST") as ArrayList<Size>

        // The county list opens the county picker; the found stores fill the result list.
        searchStoreViewModel.selectedStore.observe(viewLifecycleOwner, SearchStoreObserver(this, 0))
        searchStoreViewModel.stores.observe(viewLifecycleOwner, SearchStoreObserver(this, 1))
        binding.setFragment(this)

        // Back, the city field (city picker) and the county field (the chosen city's counties).
        binding.imageView.setOnClickListener(SearchStoreClickListener(this, 0))
        binding.regularText.setOnClickListener(SearchStoreClickListener(this, 1))
        binding.secondaryText.setOnClickListener(SearchStoreClickListener(this, 2))
        val model = searchStoreViewModel
        model.viewModelScope.launch { model.loadStores() }
        binding.firstList.adapter = SizeAdapter(productSizes) { size, _ -> pendingSize = size }
        binding.secondList.adapter = sizeAdapter

        // One size, for example urunId 5, gives 5. With [3 unselected, 7 selected] it gives 7. No
        // selected size, an empty list or a null urunId gives DEFAULT_ID (0).
        selectedProductId =
            if (productSizes.size == 1) productSizes.first().urunId ?: DEFAULT_ID
            else productSizes.find { it.selected }?.urunId ?: DEFAULT_ID
    }

    override val getLayoutId get() = R.layout.search_store_fragment
    override val viewModel: SearchStoreViewModel get() = searchStoreViewModel
    val searchStoreViewModel: SearchStoreViewModel by viewModels(ownerProducer = { requireActivity() })
    @JvmField var savedBundle: Bundle? = null
    @JvmField var selectedIndex = 0
    @JvmField var selectedProductId: Int = DEFAULT_ID
    @JvmField var pendingSize: Size? = null
    @JvmField var selectedSize: Size? = null
    @JvmField val adapterItems = arrayListOf<Size>()
    @JvmField var displayItems: List<Size> = listOf()
    /**
     * Its initializer reads adapterItems, so adapterItems must stay declared above it to be set
     * first.
     */
    private val sizeAdapter = SizeAdapter(adapterItems) { size, _ -> selectedSize = size }
    @JvmField var isInitialized = false
    private var productSizes: ArrayList<Size> = arrayListOf()
}
