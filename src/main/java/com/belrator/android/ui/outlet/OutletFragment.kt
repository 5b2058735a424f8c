/*
 * Shows an outlet screen with a category list and a sub-category list, each shown by an adapter
 * built over one of this fragment's ArrayLists and notified after that list changes. init logs
 * screen views, hides the search image and subtitle according to a config flag and a stored
 * country id, wires the click listeners and adapters, and subscribes to the view model's outlets
 * through CategoryOutletObserver. Callers push new sub-categories into setSubCategories, where the
 * pendingRefresh and adapterRefreshed flags decide whether the category adapter is refreshed as
 * well. ExtraButton fills the reused navArgs bundle, and navigateToProductList picks one of two
 * product-list destinations from the same stored country id.
 */
package com.belrator.android.ui.outlet

import app.adapter.MultiTypeAdapter
import app.analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import app.category.CategoryOutletObserver
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.FragmentEventObserver
import com.belrator.android.network.model.category.Category
import com.belrator.android.network.model.category.SubCategory
import app.databinding.OutletFragmentBinding
import kotlin.jvm.internal.Ref
import androidx.recyclerview.widget.RecyclerView
import config.ConfigHelper
import outlet.HiltBaseFragment
import outlet.OutletClickListener
import outlet.OutletFragmentHolder
import outlet.OutletStateHolder
import outlet.SubCategorySelector
import ro.belrator.global.R
import app.fragment.viewmodel.MultiTypeAdapter as SubCategoryAdapter

class OutletFragment : HiltBaseFragment<OutletViewModel, OutletFragmentBinding>() {
    override val viewModel: OutletViewModel by viewModels()

    override val getLayoutId: Int = R.layout.outlet_fragment


    /**
     * Backs categoryAdapter; init requests categories only while this list is empty.
     */
    @JvmField
    val categoryItems = ArrayList<SubCategory>()
    val categoryAdapter = MultiTypeAdapter(categoryItems, OutletFragmentHolder(this))

    /**
     * Backs subCategoryAdapter; setSubCategories replaces its contents and selectCategory clears
     * the selected flag of every entry.
     */
    val subCategoryItems = ArrayList<SubCategory>()
    val subCategoryAdapter = SubCategoryAdapter(
        subCategoryItems,
        SubCategorySelector(this),
        OutletStateHolder(this)
    )

    /**
     * Filled by populateSubCategories from the first child of a category, as
     * secondSubCategoryItems is from the second.
     */
    @JvmField
    val firstSubCategoryItems = ArrayList<SubCategory>()
    @JvmField
    val secondSubCategoryItems = ArrayList<SubCategory>()

    /**
     * One bundle reused by every ExtraButton call; each call overwrites the same four keys before
     * navigating.
     */
    val navArgs = Bundle()
    /**
     * While true, the next setSubCategories call skips the category adapter refresh; that call
     * always resets it to false.
     */
    @JvmField
    var adapterRefreshed = false
    var pendingCategoryId: Int? = null
    /**
     * Asks the next setSubCategories call to refresh categoryAdapter too, and stays set until a
     * call actually does so.
     */
    @JvmField
    var pendingRefresh = false
    // Cleared when a category is tapped (the category item binding sets it).
    var scrollSyncEnabled = true

    // The view with this id in the fragment's layout; throws before the view exists.
    fun `_$_findCachedViewById`(id: Int): View = requireView().findViewById(id)

    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(), "OutletFragment")
        val isHomePage = arguments?.getBoolean("IS_OUTLET_HOME_PAGE")
        val category: Category? = arguments?.getSerializable("CATEGORY_FOR_OUTLET_PAGE") as? Category
        // A missing SEARCHACTIVE flag reads as false, so the search image is hidden unless the
        // config turns it on.
        if (!ConfigHelper.getBoolean(requireContext(), "SEARCHACTIVE", false)) {
            binding.imageView.visibility = View.GONE
        }

        val gClassSharedPreferences = requireContext().getSharedPreferences("", Context.MODE_PRIVATE)

        val DefaultCountry =
                gClassSharedPreferences?.getString("DEFAULT_COUNTRY_ID", "1").let { currentId ->
                    var v = currentId
                    // A missing preference, an empty string and the literal text "null" all
                    // resolve to "1"; for example a stored "null" keeps the subtitle visible.
                    if (v == "null" || v.isNullOrEmpty()) {
                        v = "1"
                    }
                    v
                }

        if (!(DefaultCountry == "1")) {
            binding.subtitleText.visibility = View.GONE
        }

        requireView().requireViewById<View>(R.id.toolbarBackFromOutlet).setOnClickListener(OutletClickListener(this, 2))

        // Categories are requested only when the list is empty, so entries already held by this
        // fragment are not fetched again.
        if (categoryItems.size == 0) viewModel.fetchCategories()

        binding.backButton.setOnClickListener(OutletClickListener(this, 0))
        binding.filterButton.setOnClickListener(OutletClickListener(this, 1))
        binding.categoryRecycler.adapter = categoryAdapter

        binding.subCategoryRecycler.adapter = subCategoryAdapter
        binding.categoryRecycler.setHasFixedSize(true)

        // Hands the layout's data binding a reference to this fragment.
        binding.setFragment(this)

        viewModel.clearShoppingCartResponse.observe(viewLifecycleOwner, FragmentEventObserver(this, 10))

        // Category id from the arguments, shared with the outlets observer
        val startSubCategoryId = Ref.ObjectRef<Int?>()
        // Bundle.getInt gives 0 when the key is absent, so the holder is null only when the
        // fragment has no arguments.
        startSubCategoryId.element = arguments?.getInt("CATEGORY_ID_KEY")
        // The observer receives the holder rather than the value, so it reads, and can replace,
        // the same element on every emission.
        viewModel.outlets.observe(viewLifecycleOwner, CategoryOutletObserver(1, this, startSubCategoryId))

        // requireViewById throws if the banner list is not in the layout; otherwise the banner
        // scrolls back to its first item.
        view?.requireViewById<RecyclerView>(R.id.recyclerOutletBanner)?.smoothScrollToPosition(0)
    }

    /**
     * Sets the bound sub-category, then clears the selected flag of every listed item; it notifies
     * no adapter itself.
     */
    fun selectCategory(category: SubCategory) {
        binding.setSubCategory(category)
        subCategoryItems.forEach {
            it.selected = false
        }
    }

    /**
     * Example: pendingRefresh true and adapterRefreshed false refreshes the category adapter and
     * clears pendingRefresh. With adapterRefreshed true, that refresh is skipped, pendingRefresh
     * waits for the next call, and adapterRefreshed is reset.
     */
    fun setSubCategories(it: ArrayList<SubCategory>) {
        subCategoryItems.clear()
        subCategoryItems.addAll(it)
        subCategoryAdapter.notifyDataSetChanged()
        if (pendingRefresh && !adapterRefreshed) {
            categoryAdapter.notifyDataSetChanged()

            pendingRefresh = false
        }
        adapterRefreshed = false
    }

    fun populateSubCategories(category: SubCategory) {
        firstSubCategoryItems.clear()
        secondSubCategoryItems.clear()
        // A null child list or null child adds nothing, but a list with fewer than two entries
        // makes get throw.
        firstSubCategoryItems.addAll(category.subCategories?.get(0)?.subCategories ?: emptyList())
        secondSubCategoryItems.addAll(category.subCategories?.get(1)?.subCategories ?: emptyList())

    }

    /**
     * The country id resolves as in init; "1" leads to the V2 product list, and any other id to
     * the older destination.
     */
    fun navigateToProductList(bundle: Bundle?) {
        val gcs = requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
        val dis = gcs?.getString("DEFAULT_COUNTRY_ID", "1").let {
            if (it == "null" || it.isNullOrEmpty()) "1" else it
        }
        if (dis != "1") requireActivity().findNavController(R.id.navHostFragment).navigate(R.id.action_global_productListFragment, bundle)
        else {
            requireActivity().findNavController(R.id.navHostFragment).navigate(R.id.action_global_productListV2Fragment, bundle)
        }
    }

    fun ExtraButton(item: SubCategory, categoryTree: HashMap<*, *>, parentl3: SubCategory?) {
        // A null id or productGroupId is stored as 0.
        val CATEGORY_ID = item.id ?: 0
        this.navArgs.putInt("CATEGORY_ID", CATEGORY_ID)
        this.navArgs.putInt("ProductKeyWord_PRODUCT_GENDER_ID_FOR_FREQUENT_SEARCH", item.productGroupId ?: 0)
        // A see-all item with a known parent takes the parent's title; any other item uses its
        // own.
        if (item.type == "SEE_ALL_PRODUCTS_MENU_ITEM_TYPE" && parentl3 != null) {
            this.navArgs.putString("CATEGORY_TITLE", parentl3.title)
        } else this.navArgs.putString("CATEGORY_TITLE", item.title)
        this.navArgs.putSerializable("CATEGORY_TREE", categoryTree)
        navigateToProductList(this.navArgs)
    }

}
