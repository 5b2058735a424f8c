/*
 * Drives a two-level category screen: top categories and the chosen category's subcategories, each
 * shown by an adapter that holds this fragment's own list, so changes are made by mutating those
 * lists and calling notifyDataSetChanged. init wires analytics, buttons, observers and arguments,
 * and loads categories when none are held. onCategoryClicked updates selection, logs events, may
 * open the outlet page and fills the subcategory list, for segmented categories from the first of
 * two segments that selectFirstSegment and selectSecondSegment switch between. prepareProductArgs
 * fills a Bundle shared with onCategoryClicked and passes it to navigateToProductList.
 */
package com.belrator.android.ui.category

import kotlinx.coroutines.launch

import androidx.lifecycle.viewModelScope

import app.home.data.loadCategories

import androidx.databinding.ViewDataBinding

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.MultiTypeAdapter
import app.analytics.AnalyticsEvents
import app.category.AddressSubmitHandler
import app.category.CategoryFragmentHolder
import app.category.CategoryFragmentRef
import app.category.CategoryNavHandler
import app.category.CategoryOutletObserver
import app.category.CategorySelector
import app.category.HiltCategoryFragment
import app.common.AppUtils
import util.ViewUtils
import app.databinding.CategoryBinding
import app.fragment.viewmodel.MultiTypeAdapter as SubCategoryAdapter
import app.listener.CategoryListener
import config.ConfigHelper
import tracking.AdjustTracker
import app.util.DebouncedClickListener
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.FragmentEventObserver
import com.belrator.android.network.model.category.Category
import com.belrator.android.network.model.category.SubCategory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import ro.belrator.global.R

@AndroidEntryPoint
class CategoryFragment : HiltCategoryFragment<BaseViewModel, ViewDataBinding>() {

    /**
     * Set from the CATEGORY_ID_KEY argument in init; Bundle.getInt yields 0 when the key is
     * absent, and the field stays null only when the fragment has no arguments at all.
     */
    @JvmField
    var categoryId: Int? = null
    /**
     * Index into categories that updateSegmentHeaders reads; it must be non-null and in range
     * whenever that method takes its segmented branch, because it is dereferenced with !!.
     */
    @JvmField
    var selectedPosition: Int? = null
    /**
     * When true, the next updateSubCategoryList call also refreshes categoryAdapter and then
     * clears this flag, unless skipNextUpdate blocks that call.
     */
    @JvmField
    var pendingMenuRefresh = false
    /**
     * Set to true right after a segment switch so that exactly one following updateSubCategoryList
     * call skips the category refresh; every updateSubCategoryList call and every category click
     * reset it to false.
     */
    @JvmField
    var skipNextUpdate = false

    override val getLayoutId: Int = R.layout.category_fragment

    /**
     * The Hilt-scoped view model; the viewModel override below returns this same instance for the
     * base class.
     */
    val categoryViewModel: CategoryViewModel by viewModels()

    /**
     * Held by reference inside categoryAdapter, so items added or flags changed here show up after
     * notifyDataSetChanged without passing a new list.
     */
    @JvmField
    val categories = ArrayList<Category>()
    /**
     * Backing list of subCategoryAdapter; updateSubCategoryList replaces its contents in place so
     * the adapter keeps the same list object.
     */
    private val subCategories = ArrayList<SubCategory>()
    /**
     * Filled by splitSegments from the two children of a segmented category, and handed to
     * updateSubCategoryList when the user switches segments.
     */
    private val firstSegmentItems = ArrayList<SubCategory>()
    private val secondSegmentItems = ArrayList<SubCategory>()
    /**
     * One Bundle reused across calls, so keys put by onCategoryClicked, such as CATEGORY_BACK_ID,
     * stay in it and travel with every later product-list navigation.
     */
    private val navArguments = Bundle()

    val categoryAdapter: MultiTypeAdapter =
        MultiTypeAdapter(categories, CategoryFragmentHolder(this))

    val subCategoryAdapter: SubCategoryAdapter =
        SubCategoryAdapter(
            subCategories,
            CategorySelector(this),
            CategoryFragmentRef(this)
        )

    override val viewModel: BaseViewModel
        get() = categoryViewModel

    /**
     * The order matters: the listener is created first because the page-view calls below read its
     * context, and adapters are attached before observers can push data.
     */
    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {
        categoryViewModel.categoryListener = CategoryListener(context)
        val previousScreen = arguments?.getString("PREVIOUS_SCREEN")
        // String?.equals returns false for a null previous screen, so a missing argument is
        // treated as a normal, non-deeplink visit.
        val isDeeplink = previousScreen.equals("deeplink", false)

        if (isDeeplink) {
            categoryViewModel.categoryListener?.context?.let {
                AnalyticsEvents.sendPageView(it, pageView = true)
            }
        } else {
            categoryViewModel.categoryListener?.context?.let {
                AnalyticsEvents.sendPageView(it)
            }
        }

        // The back image is hidden unless the SEARCHACTIVE switch is on for this context.
        if (!ViewUtils.isEnabled(requireContext(), "SEARCHACTIVE")) {
            (binding as CategoryBinding).backImage.visibility = View.GONE
        }

        AnalyticsEvents.logScreenView(requireContext(), "CategoryFragment")

        // The toolbar back button, close and apply buttons each get a separate handler built with
        // this fragment and a distinct index, all wrapped to ignore repeat clicks within 1000 ms.
        val backBtn = requireView().requireViewById<AppCompatImageView>(R.id.toolbarBack)
        backBtn.setOnClickListener(
            DebouncedClickListener(
                1000L,
                CategoryNavHandler(this, 0)
            )
        )

        // Categories are loaded only when the list is empty, so recreating the view while the
        // fragment keeps its list does not fetch them again.
        if (categories.isEmpty()) categoryViewModel.viewModelScope.launch { loadCategories(categoryViewModel) }

        (binding as CategoryBinding).closeButton.setOnClickListener(
            DebouncedClickListener(
                1000L,
                CategoryNavHandler(this, 1)
            )
        )
        (binding as CategoryBinding).applyButton.setOnClickListener(
            DebouncedClickListener(
                1000L,
                CategoryNavHandler(this, 2)
            )
        )

        (binding as CategoryBinding).categoryList.adapter = categoryAdapter
        (binding as CategoryBinding).subcategoryList.adapter = subCategoryAdapter
        (binding as CategoryBinding).categoryList.setHasFixedSize(true)
        (binding as CategoryBinding).fragment = this

        // Observers are bound to viewLifecycleOwner so they stop when the view is destroyed even
        // if the fragment itself lives on.
        categoryViewModel.clearShoppingCartResponse.observe(
            viewLifecycleOwner,
            FragmentEventObserver(this, 2)
        )

        // categoryId and genderId are read from arguments; genderId is passed on to the share URL
        // observer below.
        categoryId = arguments?.getInt("CATEGORY_ID_KEY")
        val genderId = arguments?.getInt("CATEGORY_GENDER_ID_KEY")

        if (arguments?.containsKey("SELECTED_CATEGORY_FROM_HOME_PAGE") == true) {
            // The safe cast leaves category null when the stored value is not a Category, in which
            // case the binding keeps its previous category.
            val category = arguments?.getSerializable("SELECTED_CATEGORY_FROM_HOME_PAGE") as? Category
            category?.let { (binding as CategoryBinding).setCategory(it) }
        }

        categoryViewModel.shareUrl.observe(viewLifecycleOwner,
            CategoryOutletObserver(0, this, genderId)
        )

        // Starts the banner list at its first item each time the view is set up.
        requireView().requireViewById<RecyclerView>(R.id.recyclerCategoryBanner)
            .smoothScrollToPosition(0)
    }

    /**
     * Precondition: position must be a valid index into categories, because categories[position]
     * is read directly after the loop.
     */
    fun onCategoryClicked(parent: Category, position: Int) {
        resetSelection(parent)

        // Selection flags are only rewritten at the bottom of each pass, so the check below still
        // sees the old flag; clicking the category that is already selected skips the listener and
        // analytics.
        for (i in categories.indices) {
            if (position == i) {
                // The localized outlet title is compared case-sensitively here, while
                // isOutletCategory compares the literal "Outlet" ignoring case.
                if (!categories[i].selected && !categories[i].title.equals(
                        AppUtils.getLocalizedStringFromFragment(this, R.string.outlet),
                        false
                    )
                ) {
                    // A parent with exactly two children goes to the segmented handler, and the
                    // close and apply buttons are rebound to handlers that carry this position and
                    // parent, replacing the ones set in init until init runs again.
                    if (parent.subCategories?.size == 2) {
                        categoryViewModel.categoryListener?.onSegmentedCategorySelected(parent, position)
                        (binding as CategoryBinding).closeButton.setOnClickListener(
                            DebouncedClickListener(
                                1000L,
                                AddressSubmitHandler(
                                    this,
                                    position,
                                    0,
                                    parent
                                )
                            )
                        )
                        (binding as CategoryBinding).applyButton.setOnClickListener(
                            DebouncedClickListener(
                                1000L,
                                AddressSubmitHandler(
                                    this,
                                    position,
                                    1,
                                    parent
                                )
                            )
                        )
                    } else {
                        // Analytics and the listener callback run only when both the listener and
                        // its context exist; otherwise the click still updates selection and lists
                        // below.
                        val listener = categoryViewModel.categoryListener
                        if (listener != null) {
                            val listenerContext = listener.context
                            if (listenerContext != null) {
                                val title = parent.title
                                val eventArgs = Bundle()
                                eventArgs.putString("main_category_id", parent.id.toString())
                                eventArgs.putString("main_category_name", title)
                                eventArgs.putInt("location", position)
                                AnalyticsEvents.logEvent(listenerContext, "main_category_click", eventArgs)
                                // The event gets user and session parameters from the context plus
                                // the category name as a callback parameter before it is tracked.
                                val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                                AdjustTracker.addSessionParameters(
                                    listenerContext, event, "user_id",
                                    listenerContext, "session_id",
                                    listenerContext, "guest_session_id"
                                )
                                event.addCallbackParameter("main_category_name", parent.title)
                                Adjust.trackEvent(event)
                                listener.onCategorySelected(parent, null)
                            }
                        }
                    }
                }
            }
            // After the loop exactly one category, the one at position, has selected set to true.
            categories[i].selected = position == i
        }

        // Outlet categories open the outlet page, but the rest of this method still runs and fills
        // the subcategory list for the same parent.
        if (isOutletCategory(categories[position])) {
            val args = Bundle()
            args.putBoolean("IS_OUTLET_HOME_PAGE", false)
            args.putSerializable("CATEGORY_FOR_OUTLET_PAGE", categories[position])
            Navigation.findNavController(requireActivity(), R.id.navHostFragment)
                .navigate(R.id.action_global_outletFragment, args)
        }

        // A category click cancels any skip left over from a segment switch, so the update below
        // may refresh the category list.
        skipNextUpdate = false
        requireView().requireViewById<RecyclerView>(R.id.recyclerCategoryBanner)
            .smoothScrollToPosition(position)
        requireView().requireViewById<RecyclerView>(R.id.recyclerCategoryMenus)
            .smoothScrollToPosition(0)
        // Refreshes rows after resetSelection cleared their selected flags, before the list
        // contents are replaced.
        subCategoryAdapter.notifyDataSetChanged()

        // Segment position is first reset to 0 and set to 1 only for segmented parents, so a plain
        // category never keeps an earlier segment position.
        ConfigHelper.setSegmentPosition(requireContext(), 0)

        if (parent.isSegmented) {
            // For a segmented parent the list starts with the first segment's items; the unchecked
            // cast requires that the first child and its list are non-null.
            val fullItems = parent.subCategories?.get(0)?.subCategories
            @Suppress("UNCHECKED_CAST")
            updateSubCategoryList(fullItems as ArrayList<SubCategory>)

            ConfigHelper.setSegmentPosition(requireContext(), 1)

            // Both segment lists are prepared now so that a later segment switch can show either
            // without rereading the parent.
            splitSegments(parent)
            val firstName = parent.subCategories?.get(0)?.title
            val secondName = parent.subCategories?.get(1)?.title

            firstName?.let {
                requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
                    .edit().putString("FIRST_TITLE", it).apply()
            }
            secondName?.let {
                requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
                    .edit().putString("SECOND_TITLE", it).apply()
            }
            (binding as CategoryBinding).showAll = true
        } else {
            @Suppress("UNCHECKED_CAST")
            updateSubCategoryList(parent.subCategories as ArrayList<SubCategory>)
        }

        // Headers show when there are two children and the first has its own list; for example
        // children "Women" and "Men" put those titles in countText and resetText.
        if (parent.subCategories?.size == 2 && parent.subCategories!![0].subCategories != null) {
            (binding as CategoryBinding).listLayout.visibility = View.VISIBLE
            (binding as CategoryBinding).headerLayout.visibility = View.VISIBLE
            (binding as CategoryBinding).countText.text = parent.subCategories?.get(0)?.title
            (binding as CategoryBinding).resetText.text = parent.subCategories?.get(1)?.title
        } else {
            // Clearing the stored segment choice keeps a non-segmented category from inheriting an
            // earlier selection.
            context?.getSharedPreferences("", Context.MODE_PRIVATE)?.edit()
                ?.putInt("SLIDING_ClICK", 0)?.apply()
            (binding as CategoryBinding).listLayout.visibility = View.GONE
            (binding as CategoryBinding).headerLayout.visibility = View.GONE
        }

        parent.id?.toInt()?.let { navArguments.putInt("CATEGORY_BACK_ID", it) }
    }

    /**
     * Contents are swapped in place; for example with pendingMenuRefresh true and skipNextUpdate
     * false both adapters refresh and the flag clears, while with skipNextUpdate true only the
     * subcategory adapter refreshes and pendingMenuRefresh stays set for the next call.
     */
    fun updateSubCategoryList(items: ArrayList<SubCategory>) {
        subCategories.clear()
        subCategories.addAll(items)
        subCategoryAdapter.notifyDataSetChanged()
        if (pendingMenuRefresh && !skipNextUpdate) {
            categoryAdapter.notifyDataSetChanged()
            pendingMenuRefresh = false
        }
        skipNextUpdate = false
    }

    fun navigateToProductList(bundle: Bundle?) {
        val countryId = requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
            .getString("DEFAULT_COUNTRY_ID", "1")
        // A missing or "null" country id counts as the default country "1"
        val resolvedCountryId = if (countryId == "null" || countryId.isNullOrEmpty()) "1" else countryId

        // Country "1" opens the V2 product list and any other id, for example "2", opens the older
        // product list with the same bundle.
        if (resolvedCountryId == "1") {
            Navigation.findNavController(requireActivity(), R.id.navHostFragment)
                .navigate(R.id.action_global_productListV2Fragment, bundle)
        } else {
            Navigation.findNavController(requireActivity(), R.id.navHostFragment)
                .navigate(R.id.action_global_productListFragment, bundle)
        }
    }

    /**
     * Fills the shared navArguments and navigates; a missing item id or product group id is stored
     * as 0.
     */
    fun prepareProductArgs(item: SubCategory, tree: HashMap<Int?, Int?>?, oldSegment: SubCategory?) {
        val altId = item.id?.toInt() ?: 0
        navArguments.putInt("CATEGORY_ID", altId)
        navArguments.putInt(
            "ProductKeyWord_PRODUCT_GENDER_ID_FOR_FREQUENT_SEARCH",
            item.productGroupId?.toInt() ?: 0
        )
        // A see-all item borrows the title of the segment it belongs to, so the product list is
        // titled by that segment rather than by the generic item; without oldSegment the item
        // title is used.
        if (item.type == "SEE_ALL_PRODUCTS_MENU_ITEM_TYPE" && oldSegment != null) {
            navArguments.putString("CATEGORY_TITLE", oldSegment.title)
        } else {
            navArguments.putString("CATEGORY_TITLE", item.title)
        }
        navArguments.putSerializable("CATEGORY_TREE", tree)
        navigateToProductList(navArguments)
    }

    /**
     * Rebinds the header to parent and clears the selected flag on every row currently held,
     * without notifying the adapter.
     */
    fun resetSelection(parent: Category) {
        (binding as CategoryBinding).setCategory(parent)
        for (sub in subCategories) {
            sub.selected = false
        }
    }

    /**
     * Marks parent selected and shows all its direct children; other categories keep their own
     * selected flags.
     */
    fun showCategory(parent: Category) {
        parent.selected = true
        resetSelection(parent)
        @Suppress("UNCHECKED_CAST")
        updateSubCategoryList(parent.subCategories as ArrayList<SubCategory>)
    }

    /**
     * Both lists are cleared first, so a segment whose child list is null ends up empty instead of
     * keeping an earlier category's items.
     */
    fun splitSegments(parent: Category) {
        firstSegmentItems.clear()
        secondSegmentItems.clear()

        parent.subCategories?.get(0)?.subCategories?.let { firstSegmentItems.addAll(it) }
        parent.subCategories?.get(1)?.subCategories?.let { secondSegmentItems.addAll(it) }
    }

    /**
     * A null selectedPosition matches no branch of the when, but the segmented branch below still
     * dereferences it.
     */
    fun updateSegmentHeaders(parent: Category) {
        // For the last three indices the banner scrolls to categories.size; with 10 categories, a
        // selectedPosition of 7, 8 or 9 scrolls to 10.
        when (selectedPosition) {
            categories.size - 1 ->
                requireView().requireViewById<RecyclerView>(R.id.recyclerCategoryBanner)
                    .smoothScrollToPosition(categories.size)

            categories.size - 2 ->
                requireView().requireViewById<RecyclerView>(R.id.recyclerCategoryBanner)
                    .smoothScrollToPosition(categories.size)

            categories.size - 3 ->
                requireView().requireViewById<RecyclerView>(R.id.recyclerCategoryBanner)
                    .smoothScrollToPosition(categories.size)
        }

        // The branch is chosen by parent, but the header titles are read from
        // categories[selectedPosition], so both should refer to the same category.
        if (parent.isSegmented) {
            (binding as CategoryBinding).listLayout.visibility = View.VISIBLE
            (binding as CategoryBinding).headerLayout.visibility = View.VISIBLE
            (binding as CategoryBinding).countText.text = categories[selectedPosition!!].subCategories?.get(0)?.title
            (binding as CategoryBinding).resetText.text = categories[selectedPosition!!].subCategories?.get(1)?.title

            val firstName = categories[selectedPosition!!].subCategories?.get(0)?.title
            val secondName = categories[selectedPosition!!].subCategories?.get(1)?.title

            firstName?.let {
                requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
                    .edit().putString("FIRST_TITLE", it).apply()
            }
            secondName?.let {
                requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
                    .edit().putString("SECOND_TITLE", it).apply()
            }
        } else {
            context?.getSharedPreferences("", Context.MODE_PRIVATE)?.edit()
                ?.putInt("SLIDING_ClICK", 0)?.apply()
            (binding as CategoryBinding).listLayout.visibility = View.GONE
            (binding as CategoryBinding).headerLayout.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // "SLIDING_ClICK" stores the chosen segment: 1 = first, 2 = second, 0 = none
        @JvmStatic
        fun selectFirstSegment(adapter: CategoryFragment) {
            (adapter.binding as CategoryBinding).showAll = true
            // The segment list is passed in, copied into subCategories, and the stored choice is
            // written before skipNextUpdate is raised.
            adapter.updateSubCategoryList(adapter.firstSegmentItems)
            adapter.requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
                .edit().putInt("SLIDING_ClICK", 1).apply()
            // Set after the update so that this update may refresh the category list, while the
            // next update skips it.
            adapter.skipNextUpdate = true
        }

        @JvmStatic
        fun selectSecondSegment(adapter: CategoryFragment) {
            (adapter.binding as CategoryBinding).showAll = false
            adapter.updateSubCategoryList(adapter.secondSegmentItems)
            adapter.requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
                .edit().putInt("SLIDING_ClICK", 2).apply()
            adapter.skipNextUpdate = true
        }

        /**
         * A null category gives false; both the case-insensitive title "Outlet" and a true
         * isOutlet flag are required.
         */
        @JvmStatic
        fun isOutletCategory(category: Category?): Boolean {
            return category?.title.equals("Outlet", true) &&
                    (category?.isOutlet == true)
        }
    }
}
