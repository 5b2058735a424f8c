/*
 * Dispatches one LiveData observer to one of three behaviours, chosen by kind. Kind 0 rebuilds
 * CategoryFragment's category list and picks a selected category. Kind 1 rebuilds OutletFragment's
 * items from the first emitted category's subcategories and picks one. Any other kind forwards a
 * value to a wrapped observer only while a flag is set. Both fragment branches clear and refill a
 * list owned by the fragment, mark one entry selected, update the subcategory list and segment UI,
 * log main_category_click to analytics and Adjust when a context exists, and finish by notifying
 * both adapters. The target and payload must match the kind, or the casts at the top of the branch
 * throw.
 */
package app.category

import app.analytics.AnalyticsEvents
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.network.model.category.Category
import com.belrator.android.network.model.category.SubCategory
import com.belrator.android.ui.category.CategoryFragment
import com.belrator.android.ui.outlet.OutletFragment
import app.core2.FlaggedLiveData
import app.databinding.CategoryBinding
import app.databinding.OutletFragmentBinding
import kotlin.jvm.internal.Ref
import ro.belrator.global.R
import tracking.AdjustTracker
import app.util.DebouncedClickListener

/**
 * Observer shared by [CategoryFragment], [OutletFragment] and [FlaggedLiveData].
 *
 * The [kind] selects which body runs; the captured references are delivered through
 * [target] / [payload] typed as [Any?] and cast at the top of each branch.
 *
 * For [FlaggedLiveData], [target] is the [FlaggedLiveData] instance and [payload] is the
 * wrapped [Observer], which is only called when the pending flag was set.
 */
class CategoryOutletObserver(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Observer<Any?> {

    /**
     * The generic casts below are unchecked, so an emission with the wrong element type passes the
     * cast and fails only when an element is first used.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            TYPE_CATEGORY -> {
                val fragment = target as CategoryFragment
                // This captured id is read only in the segmented case, to choose which of the
                // first two subcategory buttons to click; matching against the list uses
                // fragment.categoryId instead.
                val categoryId = payload as Int?
                val data = value as List<Category>
                // The list is rebuilt on every emission. Categories that share an order value
                // are each added once.
                fragment.categories.clear()
                val categoryViewModel = fragment.categoryViewModel
                // Keep only categories that have an order, sorted by that order
                fragment.categories.addAll(data.filter { it.order != null }
                    .sortedBy { it.order })

                // Only the first category accepted by CategoryFragment.isOutletCategory is
                // deselected, so the selected-category lookups below skip it on this pass.
                val defaultCategory =
                    fragment.categories.firstOrNull { CategoryFragment.isOutletCategory(it) }
                defaultCategory?.selected = false

                // With a menu refresh pending, the existing selection is re-applied: the banner
                // scrolls to it and its click is replayed. The early return skips the segment
                // headers and adapter notifications at the end.
                if (fragment.pendingMenuRefresh) {
                    var isSelectedFound = false
                    fragment.categories.firstOrNull { it.selected }?.let { selectedCategory ->
                        (fragment.binding as CategoryBinding).category = selectedCategory
                        val index = fragment.categories.indexOf(selectedCategory)
                        val rv: RecyclerView = fragment.requireView()
                            .requireViewById(R.id.recyclerCategoryBanner)
                        rv.scrollToPosition(index)
                        fragment.onCategoryClicked(selectedCategory, index)
                        isSelectedFound = true
                    }
                    if (!isSelectedFound) {
                        // No category is flagged selected, so the first one is shown; an empty
                        // filtered list throws here.
                        fragment.showCategory(fragment.categories[0])
                    }
                    return
                }

                // Default path: no requested id and nothing selected, so the first category is
                // shown and reported at location 0. Without a listener or context, nothing is
                // logged and onCategorySelected is not called.
                if (fragment.categoryId == null && fragment.categories.firstOrNull { it.selected } == null) {
                    fragment.showCategory(fragment.categories[0])
                    categoryViewModel.categoryListener?.let { listener ->
                        val firstCategory = fragment.categories[0]
                        val context = listener.context
                        if (context != null) {
                            val title = firstCategory.title
                            val bundle = bundleOf(
                                "main_category_id" to firstCategory.id.toString(),
                                "main_category_name" to title
                            )
                            bundle.putInt("location", 0)
                            AnalyticsEvents.logEvent(context, "main_category_click", bundle)
                            val adjustTitle = firstCategory.title
                            val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                            AdjustTracker.addSessionParameters(
                                context, event, "user_id", context, "session_id", context, "guest_session_id"
                            )
                            event.addCallbackParameter("main_category_name", adjustTitle)
                            Adjust.trackEvent(event)
                            listener.onCategorySelected(firstCategory, null)
                        }
                    }
                } else {
                    // Every category is scanned without breaking, so selectedPosition ends at the
                    // index of the last category whose id equals fragment.categoryId, or stays
                    // null when none does.
                    fragment.selectedPosition = null
                    var isSelected = false
                    for ((index, category) in fragment.categories.withIndex()) {
                        if (category.id == fragment.categoryId) {
                            fragment.selectedPosition = index
                            // A segmented match shows the nested list of its first subcategory,
                            // writes SLIDING_ClICK = 1 to shared preferences, sets showAll on the
                            // binding and wires the two segment buttons.
                            if (category.isSegmented) {
                                fragment.splitSegments(fragment.categories[index])
                                // The cast needs a first subcategory with a non-null nested list;
                                // a null there throws instead of clearing the list.
                                fragment.updateSubCategoryList(category.subCategories?.get(0)?.subCategories as ArrayList<SubCategory>)
                                fragment.requireContext()
                                    .getSharedPreferences("", Context.MODE_PRIVATE).edit()
                                    .putInt("SLIDING_ClICK", 1).apply()
                                with(fragment.binding as CategoryBinding) {
                                    showAll = true
                                    categoryViewModel.categoryListener?.let { listener ->
                                        val location = fragment.selectedPosition
                                        val context = listener.context
                                        if (context != null) {
                                            // For a segmented category, analytics and Adjust
                                            // report its first subcategory rather than the
                                            // category, and the listener receives only that
                                            // subcategory.
                                            val selectedSubCategory = category.subCategories?.get(0)
                                            val bundle = bundleOf(
                                                "main_category_id" to selectedSubCategory?.id.toString(),
                                                "main_category_name" to selectedSubCategory?.title
                                            )
                                            if (location != null) {
                                                bundle.putInt("location", location)
                                            }
                                            AnalyticsEvents.logEvent(context, "main_category_click", bundle)
                                            val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                                            AdjustTracker.addSessionParameters(
                                                context, event, "user_id", context, "session_id", context, "guest_session_id"
                                            )
                                            event.addCallbackParameter("main_category_name", selectedSubCategory?.title)
                                            Adjust.trackEvent(event)
                                            listener.onCategorySelected(null, selectedSubCategory)
                                        }
                                    }
                                    // Both buttons get a CategoryClickHandler for the same
                                    // category index, wrapped in DebouncedClickListener with 1000
                                    // ms; the close button passes 0 and the apply button passes 1.
                                    closeButton.setOnClickListener(
                                        DebouncedClickListener(1000L,
                                            CategoryClickHandler(fragment, index, 0))
                                    )
                                    applyButton.setOnClickListener(
                                        DebouncedClickListener(1000L,
                                            CategoryClickHandler(fragment, index, 1))
                                    )
                                    // When the captured id equals the first or second
                                    // subcategory's id, the matching button is clicked in code, so
                                    // its handler runs as if tapped. This must follow the
                                    // setOnClickListener calls above, or performClick would reach
                                    // no handler.
                                    categoryId?.let {
                                        if (category.subCategories?.get(0)?.id == it) {
                                            closeButton.performClick()
                                        } else if (category.subCategories?.get(1)?.id == it) {
                                            applyButton.performClick()
                                        }
                                    }
                                }
                            } else {
                                // A non-segmented match reports the category itself, then replaces
                                // the subcategory list with its direct subcategories.
                                categoryViewModel.categoryListener?.let { listener ->
                                    val location = fragment.selectedPosition
                                    val context = listener.context
                                    if (context != null) {
                                        val title = category.title
                                        val bundle = bundleOf(
                                            "main_category_id" to category.id.toString(),
                                            "main_category_name" to title
                                        )
                                        if (location != null) {
                                            bundle.putInt("location", location)
                                        }
                                        AnalyticsEvents.logEvent(context, "main_category_click", bundle)
                                        val adjustTitle = category.title
                                        val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                                        AdjustTracker.addSessionParameters(
                                            context, event, "user_id", context, "session_id", context, "guest_session_id"
                                        )
                                        event.addCallbackParameter("main_category_name", adjustTitle)
                                        Adjust.trackEvent(event)
                                        listener.onCategorySelected(category, null)
                                    }
                                }
                                // A null subCategories becomes an empty list; a non-null list that
                                // is not an ArrayList fails the cast.
                                fragment.updateSubCategoryList((category.subCategories ?: ArrayList<SubCategory>()) as ArrayList<SubCategory>)
                            }
                            // This flag is what the pending-refresh path above looks for on a
                            // later emission.
                            category.selected = true
                            isSelected = true
                        }
                    }
                    if (!isSelected) {
                        fragment.showCategory(fragment.categories[0])
                    }
                }

                // Segment headers follow the matched position and fall back to index 0. For
                // example, an id found at index 3 uses categories[3], and an id that is not found
                // uses categories[0].
                if (fragment.categoryId == null)
                    fragment.updateSegmentHeaders(fragment.categories[0])
                else {
                    fragment.updateSegmentHeaders(fragment.categories[fragment.selectedPosition ?: 0])
                }
                // Both adapters get a full data-changed notice because the list was cleared and
                // refilled rather than edited item by item.
                fragment.categoryAdapter.notifyDataSetChanged()
                fragment.subCategoryAdapter.notifyDataSetChanged()
            }

            TYPE_OUTLET -> {
                val fragment = target as OutletFragment
                // Ref.ObjectRef is a holder shared with the code that created this observer, so
                // element is read at each emission and reflects any later assignment made there.
                val categoryIdRef = payload as Ref.ObjectRef<Int?>
                val observed = value as List<Category>
                fragment.categoryItems.clear()
                // Items come only from the first category's subcategories. An empty emission
                // throws at observed[0]. A null subCategories leaves the list empty, so the
                // index-0 accesses below throw.
                observed[0].subCategories?.let { fragment.categoryItems.addAll(it) }

                // With a refresh pending, the item already flagged selected is scrolled to and
                // re-selected and the segment bar is hidden. The method then returns before any
                // matching, logging or adapter notification.
                if (fragment.pendingRefresh) {
                    fragment.categoryItems.firstOrNull { it.selected }?.let { selected ->
                        val selectedIndex = fragment.categoryItems.indexOf(selected)
                        fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerOutletBanner)
                            .scrollToPosition(selectedIndex)
                        fragment.selectCategory(fragment.categoryItems[selectedIndex])
                    }
                    (fragment.binding as OutletFragmentBinding).run {
                        contentLayout.visibility = View.GONE
                        rootLayout.visibility = View.GONE
                    }
                    return
                }

                // With a requested id, every item whose id matches is flagged selected and stores
                // its index in pendingCategoryId. A segmented match also fills the segment data
                // from that item, writes SLIDING_ClICK = 1 and sets enabled on the binding.
                if (categoryIdRef.element != null) {
                    for (i in fragment.categoryItems.indices) {
                        if (fragment.categoryItems[i].id == categoryIdRef.element) {
                            fragment.pendingCategoryId = i
                            if (fragment.categoryItems[i].isSegmented == true) {
                                fragment.populateSubCategories(fragment.categoryItems[i])
                                // Requires the first subcategory to have a non-null nested list,
                                // or the cast throws.
                                fragment.setSubCategories(fragment.categoryItems[i].subCategories?.get(0)?.subCategories as ArrayList<SubCategory>)
                                fragment.requireContext()
                                    .getSharedPreferences("", Context.MODE_PRIVATE).edit()
                                    .putInt("SLIDING_ClICK", 1).apply()
                                (fragment.binding as OutletFragmentBinding).enabled = true
                            } else {
                                // Requires subCategories to be a non-null ArrayList, or the cast
                                // throws.
                                fragment.setSubCategories(fragment.categoryItems[i].subCategories as ArrayList<SubCategory>)
                            }
                            fragment.categoryItems[i].selected = true
                        }
                    }
                } else {
                    // With no id, the first item is selected, passed to selectCategory and logged
                    // at location 0. The analytics and Adjust calls each run only if the fragment
                    // still has a context.
                    fragment.categoryItems[0].selected = true
                    fragment.selectCategory(fragment.categoryItems[0])
                    val context = fragment.context
                    val title = fragment.categoryItems[0].title
                    val id = fragment.categoryItems[0].id.toString()
                    // The auto-selected first item is logged at location 0.
                    val location: Int? = 0
                    if (context != null) {
                        val bundle = bundleOf("main_category_id" to id, "main_category_name" to title)
                        if (location != null) {
                            bundle.putInt("location", location)
                        }
                        AnalyticsEvents.logEvent(context, "main_category_click", bundle)
                    }

                    val adjustContext = fragment.context
                    val adjustTitle = fragment.categoryItems[0].title
                    if (adjustContext != null) {
                        val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                        AdjustTracker.addSessionParameters(
                            adjustContext, event, "user_id", adjustContext, "session_id", adjustContext, "guest_session_id"
                        )
                        event.addCallbackParameter("main_category_name", adjustTitle)
                        Adjust.trackEvent(event)
                    }
                    if (fragment.categoryItems[0].isSegmented == true) {
                        fragment.populateSubCategories(fragment.categoryItems[0])
                    }
                    val subCategoriesArray = fragment.categoryItems[0].subCategories
                    // subCategories must be a non-null ArrayList here, or the cast throws.
                    fragment.setSubCategories(subCategoriesArray as ArrayList<SubCategory>)
                }

                // This runs after both branches. The matched item is selected, or item 0 when no
                // item matched, and only then are item 0's subcategories set here.
                val matched = categoryIdRef.element?.let { id -> fragment.categoryItems.lastOrNull { it.id == id } }
                // When no id was given, item 0 was already flagged and passed to selectCategory
                // above, so both calls repeat here for the same item.
                val selected = matched ?: fragment.categoryItems[0]
                selected.selected = true
                fragment.selectCategory(selected)
                if (matched == null) {
                    fragment.setSubCategories(selected.subCategories as ArrayList<SubCategory>)
                }
                // The banner scrolls only when pendingCategoryId is one of the last three indices.
                // For example, with 10 items and pendingCategoryId 8, it smooth-scrolls toward
                // position 10, one past the last index.
                when (fragment.pendingCategoryId) {
                    fragment.categoryItems.size - 1 ->
                        fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerOutletBanner)
                            .smoothScrollToPosition(fragment.categoryItems.size)
                    fragment.categoryItems.size - 2 ->
                        fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerOutletBanner)
                            .smoothScrollToPosition(fragment.categoryItems.size)
                    fragment.categoryItems.size - 3 ->
                        fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerOutletBanner)
                            .smoothScrollToPosition(fragment.categoryItems.size)
                }

                val mainBinding = fragment.binding as OutletFragmentBinding
                // The segment bar depends on the selected item. When it is segmented, it needs at
                // least two subcategories, or get(1) throws.
                if (selected.isSegmented == true) {
                    mainBinding.contentLayout.visibility = View.VISIBLE
                    mainBinding.rootLayout.visibility = View.VISIBLE
                    mainBinding.clearText.text = selected.subCategories?.get(0)?.title
                    mainBinding.applyText.text = selected.subCategories?.get(1)?.title
                } else {
                    // A non-segmented selection resets SLIDING_ClICK to 0; the ?. chain skips the
                    // write when the fragment has no context.
                    fragment.context?.getSharedPreferences("", Context.MODE_PRIVATE)?.edit()?.putInt("SLIDING_ClICK", 0)?.apply()
                    mainBinding.contentLayout.visibility = View.GONE
                    mainBinding.rootLayout.visibility = View.GONE
                }

                // As in the category branch, the list was cleared and refilled, so both adapters
                // are notified of a full change.
                fragment.categoryAdapter.notifyDataSetChanged()
                fragment.subCategoryAdapter.notifyDataSetChanged()
            }

            else -> {
                // Any other kind acts as a gate. The value reaches the wrapped observer only when
                // compareAndSet(true, false) on hasValue succeeds, which also clears the flag, so
                // later emissions are dropped until the flag is set again.
                val liveData = target as FlaggedLiveData<*>
                @Suppress("UNCHECKED_CAST")
                val wrapped = payload as Observer<Any?>
                if (liveData.hasValue.compareAndSet(true, false)) {
                    wrapped.onChanged(value)
                }
            }
        }
    }

    /**
     * Values for kind; any other value takes the FlaggedLiveData path in onChanged.
     */
    companion object {
        /** Kind of the [CategoryFragment] category list observer. */
        const val TYPE_CATEGORY = 0

        /** Kind of the [OutletFragment] category list observer. */
        const val TYPE_OUTLET = 1
    }
}
