/*
 * Shows a grid of products for a category, tag, search tag, banner link, universal link, campaign
 * or a search result passed in the arguments, and drives a fragment-scoped ProductListV2ViewModel
 * that loads them. init reads the arguments, sets matching view-model fields and starts a fetch,
 * then wires the adapter, the scroll listeners and the LiveData observers. showProducts appends a
 * page to the products list, which also feeds ProductAdapter2, rebuilds every product's tags, logs
 * the list view and may request comment summaries. A view-model page value of 2 marks a first page
 * and clears the list first. loadProducts and reloadProducts pick the fetch call from the type of
 * the last request, and navigateToProductDetail records the tapped row so onResume can redraw it.
 */
package com.belrator.android.ui.productlist

import app.product.ProductAdapter2
import app.analytics.AnalyticsEvents
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Html
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.LcwApplication
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.model.product.ProductTag
import com.belrator.android.network.model.evam.events.categoryview.CategoryViewDataModel
import com.belrator.android.network.model.evam.events.productlistview.ProductListViewDataModel
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.product.QuickFilterOption
import com.belrator.android.network.model.product.SortingOption
import com.belrator.android.network.request.BaseRequest
import com.belrator.android.network.request.CampaignProductsRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.network.request.SearchProductsRequest
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.productdetail.ProductDetailFragment
import comments.CommentSummary
import app.common.AppUtils
import app.common.CommonViewUtils
import config.ConfigHelper
import app.databinding.ProductListBinding
import app.belneto.ui.SimpleSpacingDecoration
import util.ViewUtils
import app.adapter.MultiTypeAdapter as FilterAdapter
import app.productlist.background.ProductListFragmentRef
import app.combine.FragmentCallbacks
import app.combine.GridEndlessScrollListener
import app.combine.ProductSelectListener
import app.productlist.background.BaseProductListV2Fragment
import app.productlist.background.FloatingButtonScrollListener
import app.adapter.BasketDialogClickListener
import app.productlist.background.ProductListFragmentHolder
import app.productlist.background.ProductListObserver2
import app.productlist.background.ProductListFragmentBox
import ro.belrator.global.R
import app.fragment.viewmodel.MultiTypeAdapter as QuickFilterAdapter
import tracking.AdjustTracker
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The view model outlives the view, so init guards several fetches with a check that the view
 * model holds no products yet. This keeps a list already loaded when the view is rebuilt after
 * Back.
 */
class ProductListV2Fragment : BaseProductListV2Fragment<BaseViewModel, ProductListBinding>() {

    @JvmField
    var isDiscounted = false

    /**
     * The getter reads layoutId whenever the base class asks for it, so it is not affected by that
     * field being declared near the end of the class.
     */
    override val getLayoutId: Int
        get() = layoutId

    /**
     * Exposes the lazily created ProductListV2ViewModel to the base class under its base type.
     */
    override val viewModel: BaseViewModel
        get() = listViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The argument branches below are not exclusive. For example, a banner link together with a
     * category id can each start a request, so the order of the view-model field writes decides
     * what those later requests use.
     */
    override fun init(mBinding: ViewBinding, savedInstanceState: Bundle?) {

        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(), "ProductListV2Fragment")

        if (LcwApplication.isInitialized) {
            listViewModel.products.value?.let { products ->
                if (products.isEmpty()) {
                }
            }
        }

        // Hidden when the feature is off. A later showItemCount for a non-search list keeps it
        // hidden then.
        if (!ViewUtils.isEnabled(requireContext(), "SEARCHACTIVE")) {
            binding.globalSearchImage.visibility = View.GONE
        }
        // Horizontal and vertical gaps come from the SimpleSpacingDecoration added further down,
        // not from padding.
        binding.recyclerProduct.setPadding(0, 0, 0, 0)

        // Marks the sort icon from the view model's current sortType, so a sort chosen before the
        // view was rebuilt still shows as selected.
        updateArrangementIcon()

        val bannerUrl = arguments?.getString("BANNER_ID_KEY")
        val tag = arguments?.getString("tag")
        val searchTag = arguments?.getString("searchtag")
        // Bundle.getInt gives 0 for a missing key, so this is null only when there are no
        // arguments at all. The same holds for categoryProductGroupId and categoryId.
        val genderId = arguments?.getInt("CATEGORY_GENDER_ID_KEY")
        val categoryProductGroupId =
            arguments?.getInt("CATEGORY_PRODUCT_GROUP_ID_KEY")
        // Both flags default to false when there are no arguments or the key is absent.
        val showAllProducts = arguments?.getBoolean("SHOW_ALL_PRODUCTS") ?: false
        val showAllOutletProducts = arguments?.getBoolean("SHOW_ALL_OUTLET_PRODUCTS") ?: false
        // Keeps the current genderId (0 at first) only when arguments are null. A bundle without
        // the key yields 0.
        this.genderId =
            arguments?.getInt("ProductKeyWord_PRODUCT_GENDER_ID_FOR_FREQUENT_SEARCH") ?: this.genderId

        // For a link whose host is product.list or horizontal.product.list, the id query parameter
        // becomes the cached category. For example, id 42 gives cachedCategoryId 42. Any other
        // host leaves pageId empty, so cachedCategoryId becomes null. The id must be numeric for
        // Integer.valueOf.
        if (bannerUrl != null) {
            val bannerUri = Uri.parse(bannerUrl)
            val host = bannerUri.host

            var pageId: String? = ""
            if ("product.list" == host || "horizontal.product.list" == host) {
                pageId = bannerUri.getQueryParameter("id")
                val searchTagValue = bannerUri.getQueryParameter("searchtag")
                val tagValue = bannerUri.getQueryParameter("tag")
                val newArrivalId = bannerUri.getQueryParameter("newarrivalid")
                val discountId = bannerUri.getQueryParameter("newdiscountid")
            }


            if (listViewModel.products.value.isNullOrEmpty()) {
                listViewModel.cachedCategoryId = if (!pageId.isNullOrEmpty()) Integer.valueOf(pageId) else null
                listViewModel.getCategoryProducts(false, false)
            }
        }

        // Check selected category id or tag
        val categoryId = arguments?.getInt("CATEGORY_ID")

        // The key defaults to an empty string, which counts as no link, so no fetch starts.
        val universalLink = arguments?.getString("UNIVERSAL_LINK_URL", "")
        if (!universalLink.isNullOrEmpty()) {
            listViewModel.universalLinkUrl = universalLink
            listViewModel.fetchProducts()
        }

        if (categoryId != null) {
            // The full path with the CategoryView event runs for a non-zero category unless the
            // product group id is exactly 0. For example, category 12 with group 0 takes the else
            // branch, which only loads category products when none are held yet. Category 0 takes
            // neither branch.
            if (categoryId != 0 && (categoryProductGroupId == null || categoryProductGroupId != 0)) {
                listViewModel.cachedCategoryId = categoryId
                listViewModel.genderId = genderId
                listViewModel.productGroupId = categoryProductGroupId

                val categoryViewDataModel = CategoryViewDataModel()
                categoryViewDataModel.eventName = "CategoryView"

                // Formats the current time in UTC with a literal Z suffix. On any exception it
                // falls back to Date.toString, which has a different layout.
                val formattedDate = try {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Calendar.getInstance().time)
                } catch (e: Exception) {
                    Calendar.getInstance().time.toString()
                }
                categoryViewDataModel.eventTime = formattedDate

                categoryViewDataModel.customerId =
                    ConfigHelper.getCustomerId(requireContext()).toString()
                categoryViewDataModel.environmentId = CommonViewUtils.getAndroidId(requireContext())
                categoryViewDataModel.culture = ConfigHelper.culture
                categoryViewDataModel.environmentType = "android"
                categoryViewDataModel.referrer = ConfigHelper.getReferrer(requireContext())

                AnalyticsEvents.logCategoryView(requireContext(), categoryViewDataModel)

                // This page-view call passes pageView = true, unlike the plain call at the start
                // of init.
                AnalyticsEvents.sendPageView(requireContext(), pageView = true)
                listViewModel.fetchProducts()
            } else if (categoryId != 0) {
                if (listViewModel
                        .products.value.isNullOrEmpty()
                ) {
                    listViewModel.cachedCategoryId = categoryId
                    listViewModel.getCategoryProducts(false, false)
                }
            }
        }

        // Tag and search-tag lists run only when the category id is 0, which includes a bundle
        // without CATEGORY_ID. Each fetches only if the view model holds no products yet.
        if (categoryId != null && (categoryId == 0) && ((tag?.isNotEmpty()) == true)) {
            if (listViewModel.products.value.isNullOrEmpty()
            ) {
                listViewModel.tagName = tag
                listViewModel.fetchProducts()
            }
        }

        if (categoryId != null && (categoryId == 0) && ((searchTag?.isNotEmpty()) == true)) {
            if (listViewModel.products.value.isNullOrEmpty()
            ) {
                listViewModel.searchTag = searchTag
                listViewModel.fetchProducts()
            }
        }

        // Handle show all products
        if (showAllProducts || showAllOutletProducts) {
            listViewModel.showAllProducts = true
            // Set category group id
            listViewModel.productGroupId = categoryProductGroupId
            if (showAllOutletProducts) {
                listViewModel.showAllOutletProducts = true
            }

            listViewModel.getCategoryProducts(false, false)
        }


        // A search screen can hand over its first result page together with its sorting options,
        // filters, quick filter and last request, so nothing is fetched here.
        if (arguments?.getSerializable("PRODUCT_LIST") is ArrayList<*>) {
            // Initialize with passed search result list
            val productList = arguments?.getSerializable("PRODUCT_LIST") as ArrayList<Product>
            listViewModel.apply {
                searchQuery = arguments?.getString("SEARCH_TEXT")
                sortingOptions = arguments?.getSerializable("SORTING_OPTIONS") as List<SortingOption>?
                filters = arguments?.getSerializable("FILTERS") as List<Filter>?
                quickFilterOption = arguments?.getSerializable("QUICK_FILTER_OPTION") as QuickFilterOption?
                searchInfoText = arguments?.getString("SEARCH_INFO_TEXT")
                request =
                    arguments?.getSerializable("LAST_SUCCESSFUL_REQUEST") as? BaseRequest
            }

            // A missing count falls back to 0, which leaves the count view invisible.
            showItemCount(arguments?.getInt("TOTAL_FOUND_ITEM_COUNT", 0) ?: 0)

            // Only builds the dialog from the sorting options set just above; it is not shown
            // here.
            showSortDialog()
            // Moves past the page already shown, so the next request asks for the following page
            // and showProducts treats this list as a first page, also when the view is made again
            // (Back from a product), where the kept view model's page has moved on.
            listViewModel.page = 2

            // Both branches show the list. The campaign flag only changes the view model.
            if ((arguments?.getBoolean("COMING_FROM_CAMPAIGN")) == true) {
                listViewModel.isComingFromCampaign = true
                binding.recyclerProduct.visibility = View.VISIBLE
            } else {
                binding.recyclerProduct.visibility = View.VISIBLE
            }

            // Show passed product list
            showProducts(productList)
        } else {
            binding.recyclerProduct.visibility = View.VISIBLE
        }

        // Gets the go-to-top button, the filter, sort and display-type bar and the quick-filter
        // row, and is driven by the list's scrolling.
        binding.recyclerProduct.addOnScrollListener(
            FloatingButtonScrollListener(
                listViewModel,
                binding.goToTop,
                binding.filterSortDisplayTypeContainer,
                binding.quickFilterList
            )
        )


        binding.goToTop.setOnClickListener {
            binding.recyclerProduct.smoothScrollToPosition(0)
        }

        // productAdapter here can still be the adapter from an earlier view of this fragment,
        // because the field outlives the view. It is replaced further down.
        if (listViewModel
                .products.value.isNullOrEmpty()
        ) {
            productAdapter?.notifyDataSetChanged()
        }

        // The grid layout manager comes from the layout. Its span count follows displayType: 2
        // gives two columns, 1 gives one.
        context?.let { context ->
            (binding.recyclerProduct.layoutManager as GridLayoutManager).spanCount = displayType

            updateDisplayTypeIcons()

            // 2 dp horizontal and 15 dp vertical gaps are converted to pixels before the
            // decoration is built.
            val spacing = AdjustTracker.dpToPx(context, 2.0f)

            val topBottomSpSize = AdjustTracker.dpToPx(context, 15.0f).toInt()
            binding.recyclerProduct.addItemDecoration(
                SimpleSpacingDecoration(
                    spacing.toInt(), topBottomSpSize
                )
            )
        }

        // A new adapter is built on every init, from the same products list object the fragment
        // keeps filling in showProducts.
        productAdapter = ProductAdapter2(
            products,
            ProductSelectListener(this, 4),
            FragmentCallbacks(this, 4),
            ProductListFragmentHolder(this)
        )
        binding.recyclerProduct.adapter = productAdapter
        binding.recyclerProduct.setHasFixedSize(true)

        val layoutManager = binding.recyclerProduct.layoutManager
        // A fresh endless-scroll listener is attached each time the view is made. It needs the
        // layout manager set in the layout, hence the non-null assertion.
        endlessScrollListener = GridEndlessScrollListener(this, layoutManager!!)
        binding.recyclerProduct.addOnScrollListener(endlessScrollListener!!)

        // Every observer is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed and registered again on the next init.
        listViewModel.clearShoppingCartResponse.observe(viewLifecycleOwner, ProductListObserver2(this, 0))

        listViewModel
            .products.observe(
                viewLifecycleOwner, ProductListObserver2(this, 1)
            )


        listViewModel.selectedFilterCount.observe(
            viewLifecycleOwner, ProductListObserver2(this, 2)
        )

        listViewModel.products.observe(
            viewLifecycleOwner, ProductListObserver2(this, 3)
        )

        listViewModel.errorState.observe(
            viewLifecycleOwner, ProductListObserver2(this, 4)
        )

        listViewModel.refreshEvent.observe(
            viewLifecycleOwner, ProductListObserver2(this, 5)
        )

        listViewModel.filterState.observe(
            viewLifecycleOwner, ProductListObserver2(this, 6)
        )

        listViewModel.commentSummary.observe(
            viewLifecycleOwner, ProductListObserver2(this, 7)
        )

        listViewModel.loadMoreEvent.observe(
            viewLifecycleOwner, ProductListObserver2(this, 8)
        )

        // Gives the layout's binding expressions this fragment, for its click handlers.
        binding.setFragment(this)
    }

    /**
     * Builds the ProductListView event with the same UTC timestamp rule as the CategoryView event
     * in init. The flag tells the analytics call whether this is the first load.
     */
    fun sendProductListViewEvent(isInitialLoad: Boolean) {
        val productListViewDataModel = ProductListViewDataModel()
        productListViewDataModel.eventName = "ProductListView"

        val formattedDate = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Calendar.getInstance().time)
        } catch (e: Exception) {
            Calendar.getInstance().time.toString()
        }
        productListViewDataModel.eventTime = formattedDate

        productListViewDataModel.customerId =
            ConfigHelper.getCustomerId(requireContext()).toString()
        productListViewDataModel.environmentId = CommonViewUtils.getAndroidId(requireContext())
        productListViewDataModel.culture = ConfigHelper.culture
        productListViewDataModel.environmentType = "android"
        productListViewDataModel.currencyType = "TL"

        AnalyticsEvents.logProductListView(requireContext(), productListViewDataModel, isInitialLoad)
    }

    /**
     * products must not be null, because of the non-null assertion below. Inside this method the
     * name products means the parameter, the new page; this.products is the accumulated list.
     */
    fun showProducts(products: List<Product>?) {

        // Page 2 marks a first page. The list is emptied, the endless listener's previousTotal is
        // reset so it counts from zero, and the grid scrolls to the top.
        if (listViewModel.page == 2) {
            this.products.clear()
            endlessScrollListener?.previousTotal = 0
            binding.recyclerProduct.smoothScrollToPosition(0)
        }

        this.products.addAll(products!!)

        // The info text is rendered as HTML, in legacy mode on Android N and later. Once shown,
        // this method never hides it again.
        val highlightText = listViewModel.searchInfoText
        highlightText?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.searchInfoText.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.searchInfoText.text = Html.fromHtml(it)
            }
            binding.searchInfoText.visibility = View.VISIBLE
        }

        // Walks every accumulated product, not just the new page. Tags are rebuilt into fresh
        // lists each time, so repeated calls replace them rather than stack them.
        this.products.onEach { product ->
            val bottomTags = arrayListOf<ProductTag>()
            val topTags = arrayListOf<ProductTag>()

            // Tags go in a fixed order: stock alert, outlet, up to four badges, then all tulpar
            // badges.
            product.stockAlertText?.takeIf { it.isNotEmpty() }?.let { stockText ->
                topTags.add(
                    ProductTag(
                        tagText = stockText,
                        tagImageType = "LAST_X_PRODUCTS"
                    )
                )
            }

            // The outlet tag shows when outletBadgeActive is true or missing, and a missing config
            // counts as missing. Only an explicit false suppresses it.
            if (product.isOutlet == true) {
                val config = ConfigHelper.getConfig(requireContext())
                if (config?.pageSettings?.productPage?.outletBadgeActive == true) {
                    topTags.add(
                        ProductTag(
                            tagText = AppUtils.getLocalizedStringFromFragment(this, R.string.outlet),
                            tagImageType = "outlet"
                        )
                    )
                } else if (config?.pageSettings?.productPage?.outletBadgeActive == null) {
                    topTags.add(
                        ProductTag(
                            tagText = AppUtils.getLocalizedStringFromFragment(this, R.string.outlet),
                            tagImageType = "outlet"
                        )
                    )
                }
            }

            // At most four badges
            product.badges?.let { list ->
                list.filter { badgeTag ->
                    !badgeTag.mobileApp.isNullOrEmpty()
                }
                    .let { filtered ->
                        filtered.subList(
                            0, when {
                                filtered.size > 4 -> 4
                                else -> filtered.size
                            }
                        )
                    }
                    .forEach {
                        topTags.add(
                            ProductTag(
                                tagText = "BADGE",
                                tagImageType = "BADGE",
                                tagImageUrl = it.mobileApp ?: "",
                            )
                        )
                    }
            }

            // Tulpar badges are kept only with a non-empty iconUrl, with no upper limit.
            product.tulparBadges?.let { list ->
                list.filter { tulparBadge ->
                    !tulparBadge.iconUrl.isNullOrEmpty()
                }
                    .forEach {
                        topTags.add(
                            ProductTag(
                                tagText = "BADGE",
                                tagImageType = "BADGE",
                                tagImageUrl = it.iconUrl ?: "",
                            )
                        )
                    }
            }
            product.topTags = topTags
            // bottomTags is always an empty list here.
            product.bottomTags = bottomTags


            // When the view model reports rated products, the summary comes from each product's
            // own score and review count, and the summary request at the end is skipped.
            if (listViewModel.hasRatedProducts()) {
                product.commentSummary = CommentSummary(
                    product.optionId,
                    product.avgScore,
                    product.reviewCount
                )
            }

        }

        // The title is set only once, while still empty and the list has products. A banner entry
        // gets the Highlights title, anything else gets CATEGORY_TITLE.
        if (this.products.size != 0) {
            if (binding.toolbarTitle.text.isNullOrEmpty()) {
                if (arguments != null && requireArguments().getBoolean("COMING_FROM_BANNER")) {
                    binding.toolbarTitle.text = AppUtils.getLocalizedStringFromFragment(this, R.string.highlights)
                } else {
                    binding.toolbarTitle.text = arguments?.getString("CATEGORY_TITLE")
                }
            }
        }

        // A search list is reported as "search". Other lists use the toolbar title.
        val productListType: String =
            if (listViewModel.searchQuery.isNullOrEmpty()) binding.toolbarTitle.text.toString() else "search"
        // Logs only the new page that was passed in, not the whole accumulated list.
        AnalyticsEvents.logViewItemList(context, productListType, products)

        // ADJUST TRACKER EVENT
        context?.let { context -> adjustTracker(context, productListType) }

        productAdapter?.apply {
            notifyDataSetChanged()
        }

        // The quick-filter row is rebuilt after every page.
        this.setupQuickFilters()

        // ADDITIONAL API CALL FOR COMMENT SUMMARY.
        val searchOptionIdList = ArrayList<Int>()
        // Builds the ids from all accumulated products. A product without an optionId contributes
        // 0.
        val optionsIdList = this.products.map { product: Product ->
            product.optionId ?: 0
        }
        searchOptionIdList.addAll(optionsIdList)

        val commentActive = ConfigHelper.getConfig(requireContext())?.commentActive
        // Summaries are requested only when comments are enabled in the config as exactly true and
        // the products carry no rating of their own.
        if (context != null && commentActive == true && !listViewModel.hasRatedProducts()) {
            listViewModel.getSearchOptionSummary(searchOptionIdList)
        }
    }

    /**
     * Sends one Adjust event per shown page, with the shared common parameters and the list type
     * as a callback parameter.
     */
    private fun adjustTracker(
        context: Context,
        listType: String?
    ) {
        // ADJUST TRACKER
        val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")

        AdjustTracker.addCommonParameters(
            context, adjustEvent
        )

        adjustEvent.addCallbackParameter("list_type", listType)

        Adjust.trackEvent(adjustEvent)
    }

    /**
     * Holds the grid position between onPause and onResume.
     */
    var savedState: Bundle = Bundle()
    var recyclerState: Parcelable? = null

    override fun onPause() {
        super.onPause()
        saveOrRestoreRecyclerState(2)
    }

    override fun onResume() {
        super.onResume()

        // Title precedence is the refreshEvent value, then CATEGORY_TITLE, then the localized
        // Highlights text.
        binding.toolbarTitle.text = listViewModel.refreshEvent.value as String?
            ?: (arguments?.getString("CATEGORY_TITLE") ?: AppUtils.getLocalizedStringFromFragment(this, R.string.highlights))

        // Redraws the row opened in product detail, at the position recorded by
        // navigateToProductDetail.
        selectedPosition?.let { productAdapter?.notifyItemChanged(it) }

        saveOrRestoreRecyclerState(1)
    }

    // 2 saves the list position, 1 restores it
    fun saveOrRestoreRecyclerState(state: Int) {

        // Each pause replaces the bundle, so only the latest position is kept.
        if (state == 2) {
            savedState = Bundle()
            recyclerState = binding.recyclerProduct.layoutManager?.onSaveInstanceState()
            savedState.putParcelable("recycler_state", recyclerState)
        } else if (state == 1) {
            // The bundle stays empty until the first onPause, so the first onResume restores
            // nothing. Later restores are posted 50 ms later on the main looper.
            if (savedState.size() > 0) { // avoid loading for first time
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    binding.recyclerProduct.layoutManager
                        ?.onRestoreInstanceState(savedState.getParcelable<Parcelable>("recycler_state"))
                }, 50)
            }
        }
    }

    /**
     * Built by showSortDialog and kept here for showing later.
     */
    var sortDialog: AlertDialog? = null

    fun showSortDialog() {
        listViewModel.sortingOptions?.let {
            // Options with a null value are left out, so positions in the dialog count only the
            // options that have a value.
            val items = it.mapNotNull { item -> item.value }.toTypedArray()
            context?.let { ctx ->
                val builder = AlertDialog.Builder(ctx).apply {
                    setTitle(AppUtils.getLocalizedStringFromFragment(this@ProductListV2Fragment, R.string.sortBy))
                    setItems(
                        items,
                        BasketDialogClickListener(2, this@ProductListV2Fragment, ctx)
                    )
                }
                sortDialog = builder.create()
            }
        }
    }

    /**
     * Replaced on every init and reset by showProducts on a first page.
     */
    var endlessScrollListener: GridEndlessScrollListener? = null
    /**
     * Adapter position of the last opened product, or -1 when it was not in the adapter's list.
     */
    var selectedPosition: Int? = null

    var genderId = 0

    var scrollOffset = 0

    /**
     * Restarts the list from the first page and reruns the last kind of query. Campaign requests
     * restore price bounds and filters from that request. A search query goes to searchProducts,
     * and a tag or search tag goes to fetchProducts. A category deeplink or universal link also
     * uses fetchProducts. Anything else scrolls to the top, when the host is HomeActivity, and
     * loads category products.
     */
    fun loadProducts() {
        listViewModel.page = 1
        updateArrangementIcon()

        if (listViewModel
                .request is CampaignProductsRequest
        ) {
            val request =
                listViewModel
                    .request as? CampaignProductsRequest
            listViewModel.page = 1
            listViewModel.minPrice = request?.minPrice
            listViewModel.maxPrice = request?.maxPrice
            listViewModel.filters = request?.filters
            // Don't set category tree to view model if it is category zero
            if (request?.categoryId == null || request.categoryId != 0) {
                // Set category tree
                listViewModel.cachedCategoryId = request?.categoryId
            }
            // Get from server
            listViewModel.getCampaignProducts(
                request?.filterDiscountedProducts ?: false,
                request?.filterDiscountedProductsJustSelected ?: false
            )
        } else {
            val request =
                listViewModel.request as? ProductsRequest

            if (listViewModel.searchQuery?.isNotEmpty() == true) {
                listViewModel.searchProducts()
            } else if (listViewModel.tagName == null && listViewModel.searchTag == null) {
                if (request?.deeplinkRequestType == "Category") {
                    listViewModel.fetchProducts()
                } else {
                    val pageId = listViewModel.universalLinkUrl
                    if (!pageId.isNullOrEmpty()) {
                        listViewModel.fetchProducts()
                    } else {
                        if (activity is HomeActivity) {
                            listViewModel.scrollToTop(
                                activity as HomeActivity, binding.recyclerProduct, binding.goToTop
                            )
                        }
                        listViewModel.getCategoryProducts(false, false)
                    }
                }
            } else {
                listViewModel.fetchProducts()
            }
        }
    }

    var isFirstLoad: Boolean = true
    /**
     * Cleared by showProducts on a first page and appended to otherwise. The adapter is built from
     * this list.
     */
    val products: ArrayList<Product> = ArrayList()

    var isLoading: Boolean = false

    @JvmField
    var selectedProduct: Product? = null
    @JvmField
    var lastProduct: Product? = null

    /**
     * Called by showItemCount with each positive count.
     */
    var countListener: ((Int?) -> Unit)? = null

    // The latest product count, set by the list observer and handed to the filter screen.
    var pendingCount = 0

    /**
     * Removes the products and selectedFilterCount observers registered with the fragment itself
     * as owner. Any exception is swallowed so destruction carries on.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            listViewModel.products.removeObservers(this)
            listViewModel.selectedFilterCount.removeObservers(this)
        } catch (e: Exception) {
        }
    }

    @JvmField
    var productAdapter: ProductAdapter2? = null
    var sortAdapter: QuickFilterAdapter? = null
    var filterAdapter: FilterAdapter? = null

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. Any
     * returned result, whatever its code, reloads the list.
     */
    private val mapResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            reloadProducts(this)
        }

    /**
     * 2 shows two columns and 1 shows one; init copies it into the grid's span count.
     */
    var displayType = 2

    /**
     * Highlights the icon for the current column count. A value other than 1 or 2 leaves both
     * icons unchanged.
     */
    fun updateDisplayTypeIcons() {
        if (displayType == 2) {
            binding.oneColumnImage.setImageResource(R.drawable.single_product_display_type)
            binding.twoColumnImage.setImageResource(R.drawable.multiple_product_display_type_selected)
        }

        if (displayType == 1) {
            binding.oneColumnImage.setImageResource(R.drawable.single_product_display_type_selected)
            binding.twoColumnImage.setImageResource(R.drawable.multiple_product_display_type)
        }
    }

    /**
     * A sortType of "Default" or null shows the plain sort icon. Any other sort shows the selected
     * one.
     */
    fun updateArrangementIcon() {
        when (listViewModel.sortType) {
            "Default" -> {
                binding.sortImage.setImageResource(R.drawable.arragement_icon_v2)
            }

            null -> binding.sortImage.setImageResource(R.drawable.arragement_icon_v2)
            else -> binding.sortImage.setImageResource(R.drawable.arragement_selected_icon_v2)
        }
    }

    fun setupQuickFilters() {
        // With no quick-filter option nothing changes, and the row keeps its previous adapter and
        // visibility. Only the first filter's items are listed. Once hidden, the row is not made
        // visible again here.
        listViewModel.quickFilterOption?.let { filter ->
            // Sorting options first, then the first filter's items, else hide the list
            if (filter.sortingOptions.isNotEmpty()) {
                sortAdapter = QuickFilterAdapter(
                    filter.sortingOptions,
                    listViewModel.sortType,
                    ProductListFragmentRef(this@ProductListV2Fragment)
                )

                binding.quickFilterList.adapter = sortAdapter
                sortAdapter?.notifyDataSetChanged()

                // Returns the row to the position stored in sortScrollPosition, so a rebuilt
                // adapter does not jump back to its start.
                sortScrollPosition?.let { binding.quickFilterList.scrollToPosition(it) }
            } else if (filter.filters.isNotEmpty()) {
                filterAdapter = filter.filters.firstOrNull()?.let {
                    FilterAdapter(
                        it.filterItems,
                        ProductListFragmentBox(this@ProductListV2Fragment)
                    )
                }

                binding.quickFilterList.adapter = filterAdapter
                filterAdapter?.notifyDataSetChanged()
            } else {
                binding.quickFilterList.visibility = View.GONE
            }
        }
    }

    /**
     * Scroll position of the quick sort row, reapplied when the row's adapter is rebuilt.
     */
    var sortScrollPosition: Int? = null

    fun showItemCount(count: Int?) {
        // A zero, negative or null count hides the count with INVISIBLE, so the toolbar keeps its
        // space. A positive count is also passed to countListener.
        if (count != null && count > 0) {
            binding.llProductCount.visibility = View.VISIBLE
            binding.tvProductCount.text = AppUtils.getLocalizedStringFromFragment(
                this, R.string.wordInParentheses_android, AppUtils.getLocalizedStringFromFragment(
                    this, R.string.combineProductCount, count.format()
                )
            )
            countListener?.invoke(count)
            // A search list swaps the normal toolbar for one showing the query and the count.
            // Other lists switch back to the normal toolbar.
            if (!listViewModel.searchQuery.isNullOrEmpty()) {
                binding.firstToolbarLayout.visibility = View.GONE
                binding.globalSearchImage
                    .visibility = View.GONE
                binding.root.findViewById<View>(R.id.toolbarSearchTextAndCountLayout).visibility = View.VISIBLE

                binding.toolbarProductCountTextView.text = AppUtils.getLocalizedStringFromFragment(
                    this, R.string.wordInParentheses_android, AppUtils.getLocalizedStringFromFragment(
                        this, R.string.combineProductCount, count.format()
                    )
                )
                binding.toolbarSearchTextView.text = listViewModel.searchQuery
            } else {
                binding.firstToolbarLayout.visibility = View.VISIBLE
                // The search button is shown again only when the feature is enabled.
                if (ViewUtils.isEnabled(requireContext(), "SEARCHACTIVE")) {
                    binding.globalSearchImage.visibility = View.VISIBLE
                }
                binding.root.findViewById<View>(R.id.toolbarSearchTextAndCountLayout).visibility = View.GONE
            }
        } else {
            binding.llProductCount.visibility = View.INVISIBLE
        }
    }

    // Groups thousands with '.'
    private fun Int.format(): String {
        return try {
            val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
            val decimalFormatSymbols = formatter.decimalFormatSymbols
            decimalFormatSymbols.groupingSeparator = '.'
            formatter.decimalFormatSymbols = decimalFormatSymbols
            formatter.format(this)
        } catch (e: Exception) {
            this.toString()
        }
    }

    companion object {

        @JvmField
        var sFlag: Boolean = false

        /**
         * Reruns the last successful request by its type, with the cases checked in the order
         * written. A null or other request does nothing. Only the campaign branch resets the page
         * to 1.
         */
        @JvmStatic
        fun reloadProducts(fragment: ProductListV2Fragment) {
            when (val lastSuccessfulRequest = fragment.listViewModel.request) {
                is SearchProductsRequest -> {
                    fragment.listViewModel.searchProducts()
                }

                is ProductsRequest -> {
                    fragment.listViewModel.getCategoryProducts(false, false)
                }

                is CampaignProductsRequest -> {
                    fragment.apply {
                        // Let's reload campaign products
                        listViewModel.page = 1

                        // Don't set category tree to view model if it is category zero
                        if (lastSuccessfulRequest.categoryId == null || lastSuccessfulRequest.categoryId != 0) {
                            // Set category tree
                            listViewModel.cachedCategoryId =
                                lastSuccessfulRequest.categoryId
                        }

                        // Get from server
                        listViewModel.getCampaignProducts(
                            lastSuccessfulRequest.filterDiscountedProducts
                                ?: false,
                            lastSuccessfulRequest.filterDiscountedProductsJustSelected
                                ?: false
                        )
                    }

                }
            }
        }

        /**
         * Mix-and-match products open the shop-to-look screen with string ids. Otherwise product
         * detail opens only when the host is HomeActivity, with int ids. The tapped position is
         * recorded in every case, even when no navigation happened.
         */
        @JvmStatic
        fun navigateToProductDetail(fragment: ProductListV2Fragment, product: Product?) {

            if (product != null && product.getMixAndMatchActiveFlag()) {
                val bundle = Bundle().apply {
                    product.optionId?.let {
                        putString(
                            "CombineKeyword_SHOP_TO_LOOK_OPTION_ID", it.toInt().toString()
                        )
                    }
                    product.modelId?.let {
                        putString(
                            "SHOP_TO_LOOK_MODEL_ID", it.toInt().toString()
                        )
                    }
                    putBoolean("SHOP_TO_LOOK_IS_MIX_AND_MATCH", true)
                }
                val navController =
                    Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                navController.navigate(
                    R.id.action_global_shopToLookFragment, bundle
                )
            } else if (fragment.activity is HomeActivity) {
                val bundle = Bundle().apply {
                    getBoolean("COMING_FROM_BANNER")
                    product?.modelId?.let { putInt("modelId", it.toInt()) }
                    product?.optionId?.let { putInt("optionId", it.toInt()) }

                    product?.title?.let { putString("title", it) }

                    putSerializable(
                        "CATEGORY_TREE", fragment.arguments?.getSerializable("CATEGORY_TREE")
                    )

                    ProductDetailFragment()

                    // Tells product detail whether it was opened from a search listing or a
                    // category listing.
                    putString(
                        "previousScreen",
                        if (fragment.listViewModel.request is SearchProductsRequest) "searchViewListing" else "Product listing"
                    )

                    // Previous screen title for the Firebase event
                    val title =
                        fragment.requireView().findViewById<BaseTextViewBold>(R.id.toolbarTitle).text?.toString() ?: ""
                    // Uses the toolbar title, or an empty string when there is none.
                    putString("FIREBASE_PREV_SCREEN", title)
                }

                val navController =
                    Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
                navController.navigate(R.id.action_productListFragment_to_productDetailFragment, bundle)
            }

            fragment.apply {
                // A null product gives null, and a product missing from the adapter's list gives
                // -1.
                selectedPosition = product?.let { productAdapter?.products?.indexOf(it) }
            }
        }
    }

    /**
     * The layout that getLayoutId hands to the base class.
     */
    private val layoutId = R.layout.product_list_v2_fragment

    /**
     * Fragment-scoped, so the view model and its loaded products survive view recreation until the
     * fragment itself is destroyed.
     */
    private val viewModelDelegate = viewModels<ProductListV2ViewModel>()


    /**
     * The view model is created on first access through the delegate.
     */
    val listViewModel: ProductListV2ViewModel get() = viewModelDelegate.value
}
