/*
 * Binds the toolbar, filter bar, sort bar and display-type bar of a product list screen to a
 * ProductListV2Fragment. Eight click callbacks are created with ids 1 to 8, which match the
 * branches of _internalCallbackOnClick. executeBindings attaches them to their views after
 * invalidateAll. Each click reads the current fragment and, when it exists, acts on it: it goes
 * back, opens a search screen, opens the filter screen, shows a sort picker or switches between
 * one and two columns. setFragment stores the fragment and requests a rebind, but the click
 * handlers only need the fragment to be present when the click happens.
 */
package app.databinding

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.core.os.bundleOf
import config.ConfigHelper
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.gson.Gson
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.base.view.textview.BaseTextViewSemiBold
import com.belrator.android.network.request.SearchProductsRequest
import com.belrator.android.ui.productlist.ProductListV2Fragment
import com.belrator.android.ui.productlist.ProductListV2ViewModel
import com.belrator.android.ui.search.SearchFragment
import com.google.android.material.appbar.AppBarLayout
import ro.belrator.global.R.id as ViewIds
import app.util.BundleFactory
import util.ViewUtils
import tracking.AdjustTracker
import app.analytics.AnalyticsEvents
import app.databinding.ClickCallback
import click.ClickListener
import app.fragment.viewmodel.ItemSelectBottomSheet
import app.productlist.background.ResultHandlerLambda
import search.SearchFragment2
import java.io.Serializable

class ProductListV2BindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) : ProductListBinding(
    bindingComponent,
    root,
    bindings[3] as ImageView,
    bindings[26] as CardView,
    bindings[27] as BaseTextViewSemiBold,
    bindings[24] as AppCompatImageView,
    bindings[5] as ConstraintLayout,
    bindings[23] as ConstraintLayout,
    bindings[10] as LinearLayout,
    bindings[36] as ImageButton,
    bindings[12] as LinearLayout,
    bindings[8] as AppCompatImageView,
    bindings[18] as ConstraintLayout,
    bindings[30] as ConstraintLayout,
    bindings[4] as AppCompatImageView,
    bindings[0] as FrameLayout,
    bindings[33] as RecyclerView,
    bindings[35] as RecyclerView,
    bindings[22] as BaseTextViewRegular,
    bindings[2] as RelativeLayout,
    bindings[7] as AppCompatImageView,
    bindings[28] as AppCompatImageView,
    bindings[6] as ConstraintLayout,
    bindings[1] as AppCompatImageView,
    bindings[17] as BaseTextViewSemiBold,
    bindings[16] as BaseTextViewSemiBold,
    bindings[11] as BaseTextViewBold,
    bindings[9] as AppBarLayout,
    bindings[13] as BaseTextViewSemiBold
), ClickCallback {

    // region Properties
    private val mCallback3: ClickListener
    private val mCallback7: ClickListener
    private val mCallback4: ClickListener
    private val mCallback8: ClickListener
    private val mCallback5: ClickListener
    private val mCallback1: ClickListener
    private val mCallback6: ClickListener
    private val mCallback2: ClickListener
    /**
     * Dirty bits: 1 is the fragment and 4 a full invalidate. The starting value of -1 is replaced
     * by 4 when init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1L

    // endregion

    // region Constructors
    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 37, null, sViewsWithIds)
    )

    init {
        // Clears the layout tags on the nine views at binding slots 0 to 8, which mapBindings used
        // to find them.
        this.searchImage.setTag(null as Any?)
        this.filterLayout.setTag(null as Any?)
        this.twoColumnImage.setTag(null as Any?)
        this.globalSearchImage.setTag(null as Any?)
        this.rootLayout.setTag(null as Any?)
        this.backLayout.setTag(null as Any?)
        this.oneColumnImage.setTag(null as Any?)
        this.sortLayout.setTag(null as Any?)
        this.backImage.setTag(null as Any?)
        setRootTag(root)
        // Each id matches a branch of _internalCallbackOnClick: 1 backImage, 2 backLayout, 3
        // searchImage, 4 globalSearchImage, 5 filterLayout, 6 sortLayout, 7 oneColumnImage, 8
        // twoColumnImage, as attached in executeBindings.
        this.mCallback3 = ClickListener(this, 3)
        this.mCallback7 = ClickListener(this, 7)
        this.mCallback4 = ClickListener(this, 4)
        this.mCallback8 = ClickListener(this, 8)
        this.mCallback5 = ClickListener(this, 5)
        this.mCallback1 = ClickListener(this, 1)
        this.mCallback6 = ClickListener(this, 6)
        this.mCallback2 = ClickListener(this, 2)
        invalidateAll()
    }

    // endregion

    // region Public Methods

    public override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View): Unit {
        // The fragment is read at click time, and every branch does nothing when it is null.
        val fragment: ProductListV2Fragment? = this.fragment
        when (sourceId) {
            1 -> {
                if (fragment != null) {
                    // Ids 1 and 2 both route the click through the activity's back dispatcher.
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            2 -> {
                if (fragment != null) {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            // Replaces the contents of product_list_v2_container inside the fragment's child
            // manager with a search fragment that has empty arguments. The country id decides
            // which one: for example, "1" picks SearchFragment2 and "5" picks SearchFragment.
            // commit schedules the change rather than running it at once.
            3 -> {
                if (fragment != null) {
                    val childFragmentManager: FragmentManager = fragment.childFragmentManager
                    val beginTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
                    val requireContext: Context = fragment.requireContext()
                    var defaultCountryId = ConfigHelper.getString(requireContext, "DEFAULT_COUNTRY_ID", "1")
                    // A missing or "null" country id counts as the default country "1"
                    if (defaultCountryId == "null" || defaultCountryId.isNullOrEmpty()) {
                        defaultCountryId = "1"
                    }
                    var fragment1: Fragment
                    if (defaultCountryId != "1") {
                        fragment1 = SearchFragment()
                    } else {
                        fragment1 = SearchFragment2()
                    }
                    fragment1.setArguments(Bundle())
                    beginTransaction.replace(ViewIds.product_list_v2_container, fragment1)
                    beginTransaction.commit()
                }
            }

            4 -> {
                if (fragment != null) {
                    val context: Context?
                    ViewUtils.preventDoubleClick(callbackArg0, 1000L)
                    context = fragment.context
                    if (context != null) {
                        AnalyticsEvents.logEvent(
                            context,
                            "search_click",
                            bundleOf("Event_Action" to "text", "Event_Label" to "product_list | icon_top_product_list")
                        )
                    }
                    val context2: Context? = fragment.context
                    if (context2 != null) {
                        // Session values read from the context are added as parameters. Then text
                        // and label callback parameters matching the analytics event are added
                        // before the event is tracked.
                        val adjustEvent: AdjustEvent = AdjustEvent("rydbks")
                        AdjustTracker.addSessionParameters(
                            context2,
                            adjustEvent,
                            "user_id",
                            context2,
                            "session_id",
                            context2,
                            "guest_session_id"
                        )
                        adjustEvent.addCallbackParameter("event_action", "text")
                        adjustEvent.addCallbackParameter(
                            "event_label",
                            "product_list | icon_top_product_list"
                        )
                        Adjust.trackEvent(adjustEvent)
                    }
                    // Navigation arguments: the previous screen marker plus the fragment's gender
                    // id under the frequent-search key.
                    val bundleAndroidXNavBundleOf: Bundle = BundleFactory.create(
                        "PREVIOUS_SCREEN",
                        "PRODUCT_LISTING"
                    )
                    bundleAndroidXNavBundleOf.putInt(
                        "SearchKeyword_PRODUCT_GENDER_ID_FOR_FREQUENT_SEARCH",
                        fragment.genderId
                    )
                    val requireActivity = fragment.requireActivity()
                    // Uses the nav controller of navHostFragment in the activity, not a controller
                    // owned by this fragment.
                    Navigation.findNavController(requireActivity, ViewIds.navHostFragment)
                        .navigate(ViewIds.action_global_searchFragment, bundleAndroidXNavBundleOf)
                }
            }

            5 -> {
                if (fragment != null) {
                    val context2 = fragment.context
                    // The analytics page label is "searchViewListing" when the current request is
                    // a SearchProductsRequest, and "Product listing" for any other request.
                    var ab = "searchViewListing"
                    if (fragment.listViewModel.request !is SearchProductsRequest) {
                        ab = "Product listing"
                    }
                    if (context2 != null) {
                        AnalyticsEvents.logEvent(context2, "filter_click", bundleOf("page" to ab))
                    }
                    val bundleInner = Bundle()
                    val filters = fragment.listViewModel.filters

                    // as? turns a value that is not Serializable into null, so the key is still
                    // put but holds null. The request on the next line is handled the same way.
                    bundleInner.putSerializable("FILTERS", filters as? Serializable)
                    val request = fragment.listViewModel.request

                    bundleInner.putSerializable("LAST_SUCCESSFUL_REQUEST", request as? Serializable)
                    bundleInner.putBoolean(
                        "IS_DISCOUNT_PRODUCT",
                        fragment.listViewModel.hasPriceFilter
                    )
                    val categoryIdSafe1 = fragment.listViewModel.cachedCategoryId
                    if (categoryIdSafe1 != null) {
                        // The category id is only added when the view model has a cached one, and
                        // it is converted with toInt.
                        bundleInner.putInt("CATEGORY_ID", categoryIdSafe1.toInt())
                    }
                    bundleInner.putInt("ITEM_COUNT", fragment.pendingCount)
                    bundleInner.putBoolean("IS_DISCOUNTED", fragment.isDiscounted)
                    val context3 = fragment.context
                    if (context3 != null) {
                        val maxPrice = fragment.listViewModel.maxPrice
                        // Gson writes a null price as the text "null", so MAX_PRICE, and MIN_PRICE
                        // below, are always overwritten while a context exists.
                        ConfigHelper.putString(context3, "MAX_PRICE", Gson().toJson(maxPrice))
                    }
                    if (fragment.context != null) {
                        val requireContext3 = fragment.requireContext()
                        val minPrice = fragment.listViewModel.minPrice
                        ConfigHelper.putString(requireContext3, "MIN_PRICE", Gson().toJson(minPrice))
                    }
                    val context4 = fragment.context
                    if (context4 != null) {
                        ConfigHelper.putString(context4, "PRICE_RANGE_TITLE", fragment.listViewModel.searchQuery)
                    }

                    // When the filters are null or empty, FILTER_LIST is not written, so any value
                    // stored earlier stays.
                    if (!filters.isNullOrEmpty()) {
                        val context5 = fragment.context
                        if (context5 != null) {
                            ConfigHelper.putString(context5, "FILTER_LIST", Gson().toJson(filters as ArrayList<*>))
                        }
                    }
                    val requireActivity2 = fragment.requireActivity()
                    Navigation.findNavController(requireActivity2, ViewIds.navHostFragment)
                        .navigate(
                            ViewIds.action_productListV2Fragment_to_newFilterFragment,
                            bundleInner
                        )
                    // Registered after navigating, under "FILTER_REQUEST_KEY". A later click
                    // registers a new handler for the same key, which replaces the earlier one.
                    fragment.setFragmentResultListener("FILTER_REQUEST_KEY", ResultHandlerLambda(fragment, 1))
                }
            }

            6 -> {
                if (fragment != null) {
                    val context2 = fragment.context
                    var ab = "searchViewListing"
                    if (fragment.listViewModel.request !is SearchProductsRequest) {
                        ab = "Product listing"
                    }
                    if (context2 != null) {
                        AnalyticsEvents.logEvent(context2, "order_products_clicked", bundleOf("screen" to ab))
                    }
                    val requireContext3 = fragment.requireContext()
                    // The same country rule as id 3: a missing, empty or "null" value counts as
                    // "1".
                    var defaultCountryId2 = ConfigHelper.getString(requireContext3, "DEFAULT_COUNTRY_ID", "1")
                    if (defaultCountryId2 == "null" || defaultCountryId2.isNullOrEmpty()) {
                        defaultCountryId2 = "1"
                    }
                    if (defaultCountryId2 == "1") {
                        // Country "1" shows a bottom sheet built from the view model's sorting
                        // options and current sort type. Other countries show the fragment's
                        // sortDialog, or nothing if it is null.
                        ItemSelectBottomSheet(
                            fragment.listViewModel.sortingOptions,
                            fragment.listViewModel.sortType
                        ).show(fragment.childFragmentManager, "ItemSelectBottomSheet")
                    } else {
                        var sortDialog = fragment.sortDialog
                        if (sortDialog != null) {
                            sortDialog.show()
                        }
                    }
                }
            }

            7 -> {
                if (fragment != null) {
                    // Switches to one column only when more than one is shown. For example, 2
                    // becomes 1, while a click at 1 does nothing.
                    if (fragment.displayType > 1) {
                        fragment.displayType = 1
                        val layoutManager =
                            (fragment.binding as ProductListBinding).recyclerProduct.layoutManager as GridLayoutManager?
                        layoutManager!!.setSpanCount(fragment.displayType)
                        var productAdapter = fragment.productAdapter
                        if (productAdapter != null) {
                            // Marks every item as changed so the existing cells lay out again for
                            // the new column count.
                            productAdapter.notifyItemRangeChanged(0, productAdapter.itemCount)
                        }
                        fragment.updateDisplayTypeIcons()
                    }
                }
            }

            8 -> {
                if (fragment != null) {
                    // Switches only from 1 to 2 columns. Any other displayType, such as 3, is left
                    // unchanged.
                    if (fragment.displayType == 1) {
                        fragment.displayType = 2
                        val layoutManager =
                            (fragment.binding as ProductListBinding).recyclerProduct.layoutManager as GridLayoutManager?
                        layoutManager!!.setSpanCount(fragment.displayType)
                        var productAdapter = fragment.productAdapter
                        if (productAdapter != null) {
                            productAdapter.notifyItemRangeChanged(0, productAdapter.itemCount)
                        }
                        fragment.updateDisplayTypeIcons()
                    }
                }
            }

            else -> return
        }
    }

    /**
     * Sets bit 1 and notifies id 31, the same id setVariable routes here. executeBindings does not
     * test bit 1, because handlers read the fragment at click time.
     */
    public override fun setFragment(fragment: ProductListV2Fragment?): Unit {
        this.fragment = fragment
        synchronized(this) {
            this.mDirtyFlags = (this.mDirtyFlags or 1L)
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    public override fun executeBindings(): Unit {
        var j: Long
        synchronized(this) {
            j = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // Only bit 4, set by invalidateAll, attaches the eight listeners. A pass triggered only by
        // setFragment just clears the bits.
        if ((j and 4L) != 0L) {
            searchImage.setOnClickListener(this.mCallback3)
            this.filterLayout.setOnClickListener(this.mCallback5)
            this.twoColumnImage.setOnClickListener(this.mCallback8)
            this.globalSearchImage.setOnClickListener(this.mCallback4)
            backLayout.setOnClickListener(this.mCallback2)
            this.oneColumnImage.setOnClickListener(this.mCallback7)
            this.sortLayout.setOnClickListener(this.mCallback6)
            this.backImage.setOnClickListener(this.mCallback1)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwrites all pending bits with 4 instead of adding to them.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
            this.mDirtyFlags = 4L
        }
        requestRebind()
    }

    public override fun onFieldChange(
        i: Int,
        obj: Any?,
        i2: Int
    ): Boolean {
        // Always false, so no field change causes a rebind.
        return false
    }

    /**
     * Id 31 goes to setFragment and 86 returns true after the cast. Any other id returns false. A
     * value of the wrong type fails at the cast.
     */
    public override fun setVariable(i: Int, obj: Any?): Boolean {
        var viewModel: ProductListV2ViewModel?
        var fragment: ProductListV2Fragment?
        if (31 == i) {
            fragment = obj as ProductListV2Fragment?
            setFragment(fragment)
            return true
        } else if (86 == i) {
            viewModel = obj as ProductListV2ViewModel?
            return true
        }
        return false
    }

    // endregion

    // region Companion Objects
    public companion object  {

        /**
         * Maps view ids to binding slots 9 to 36 of the 37-slot array passed to mapBindings. Slots
         * 0 to 8 hold the tagged views cleared in init.
         */
        public final val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(ViewIds.toolbar_top, 9)
            put(ViewIds.first_toolbar_layout, 10)
            put(ViewIds.toolbarTitle, 11)
            put(ViewIds.llProductCount, 12)
            put(ViewIds.tvProductCount, 13)
            put(ViewIds.searchImageView, 14)
            put(ViewIds.toolbarSearchTextAndCountLayout, 15)
            put(ViewIds.toolbarSearchTextView, 16)
            put(ViewIds.toolbarProductCountTextView, 17)
            put(ViewIds.noProductList, 18)
            put(ViewIds.ivProductList, 19)
            put(ViewIds.tvNoProductListTitle, 20)
            put(ViewIds.tvProductListDetail, 21)
            put(ViewIds.search_info_text, 22)
            put(ViewIds.filterSortDisplayTypeContainer, 23)
            put(ViewIds.filter_image, 24)
            put(ViewIds.filter_text, 25)
            put(ViewIds.cvFilterBadge, 26)
            put(ViewIds.filterCount, 27)
            put(ViewIds.sortImage, 28)
            put(ViewIds.sortText, 29)
            put(ViewIds.productDisplayTypeContainer, 30)
            put(ViewIds.guideline40PercentVertical, 31)
            put(ViewIds.guideline80PercentVertical, 32)
            put(ViewIds.quickFilterList, 33)
            put(ViewIds.guideline, 34)
            put(ViewIds.recyclerProduct, 35)
            put(ViewIds.goToTop, 36)
        }
    }

    // endregion
}
