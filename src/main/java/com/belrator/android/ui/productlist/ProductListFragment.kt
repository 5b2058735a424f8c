/*
 * Shows a grid of products in a RecyclerView, loaded either through the view model or from a
 * product list handed over in the navigation arguments. init reads the arguments to choose what to
 * load (banner link, category id, group tag, search tag, universal link, show-all flags), starts
 * that load through productListViewModel or productListLoader, then registers observers and builds
 * the adapter and scroll listeners. updateProducts appends a page to the shared products list that
 * ProductAdapter displays, rebuilds every item's top tags and comment summary, and logs list-view
 * analytics. The scroll position is saved in onPause and restored shortly after onResume. An
 * EventBus NavigateBackEvent sets a flag that the next init reads to hide the bottom navigation.
 */
package com.belrator.android.ui.productlist

import androidx.databinding.ViewDataBinding

import app.util.DebouncedClickListener
import android.app.AlertDialog
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.navigation.Navigation
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.LcwApplication
import com.belrator.android.base.BaseViewModel
import com.belrator.android.model.product.ProductTag
import com.belrator.android.network.model.evam.events.categoryview.CategoryViewDataModel
import com.belrator.android.network.model.evam.events.productlistview.ProductListViewDataModel
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.product.SortingOption
import com.belrator.android.network.request.BaseRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.ui.HomeActivity
import app.databinding.ProductListBinding3
import app.analytics.AnalyticsEvents
import app.common.AppUtils
import app.common.CommonViewUtils
import app.combine.GridEndlessScrollListener
import app.productlist.background.BaseProductListFragment
import app.productlist.background.ListScrollListener
import app.productlist.background.ProductListObserver
import app.adapter.BasketDialogClickListener
import app.productlist.background.productListLoader
import app.productlist.background.favoriteToggleTask
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.product.ProductAdapter
import app.belneto.ui.ItemSpacingDecoration
import comments.CommentSummary
import app.basket.actions.NavigateBackEvent
import tracking.AdjustTracker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import util.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import config.ConfigHelper
import ro.belrator.global.R

/**
 * Exposes productListViewModel as its viewModel (see the override at the end), so the base class
 * works on the same instance these methods read and write.
 */
class ProductListFragment : BaseProductListFragment<BaseViewModel, ViewDataBinding>() {
    /**
     * Layout manager state captured on pause; it is also copied into recyclerStateBundle, and the
     * bundle is what gets restored.
     */
    private var recyclerState: Parcelable? = null
    /**
     * Built by showSortDialog only when sorting options exist; while it is null, a click on the
     * sort layout does nothing.
     */
    @JvmField
    var sortDialog: AlertDialog? = null
    /**
     * Created in setupRecyclerView; updateProducts resets its previousTotal to 0 when it replaces
     * the list, so the listener counts from the new list.
     */
    var endlessScrollListener: GridEndlessScrollListener? = null
    /**
     * Mirrors the view model's isSwitchOn; updateSwitchState draws the switch from this field
     * rather than from the view model.
     */
    var switchOn = false
    /**
     * Set through the adapter's first callback; onResume rebinds only this row instead of the
     * whole list.
     */
    @JvmField
    var lastChangedPosition: Int? = null

    /**
     * Read from the frequent-search argument in init. Bundle.getInt returns 0 for a missing key,
     * so the old value is kept only when there are no arguments at all.
     */
    @JvmField
    var genderId = 0
    @JvmField
    var isDiscounted = false
    /**
     * Last total passed to updateResultCount, with null stored as 0.
     */
    @JvmField
    var itemCount = 0
    private var lastVisiblePosition = 0
    override val getLayoutId: Int = R.layout.product_list_fragment
    /**
     * Scoped to the fragment through viewModels(), so its products outlive the view, and init
     * checks them before starting another load.
     */
    val productListViewModel: ProductListViewModel by viewModels()

    /**
     * Set by NavigateBackEvent; init hides the bottom navigation while it is true and shows it
     * otherwise.
     */
    private var refreshRequested = false

    var firstPage = true

    /**
     * The list instance the adapter is built with. updateProducts changes it in place rather than
     * replacing it, so the adapter always sees the current items.
     */
    @JvmField
    var products = ArrayList<Product>()

    /**
     * Null until setupRecyclerView runs; every call uses ?., so earlier notifications are skipped.
     */
    @JvmField
    var productAdapter: ProductAdapter? = null

    /**
     * Empty until the first pause, so the first handleRecyclerState(1) restores nothing.
     */
    private var recyclerStateBundle = Bundle()

    companion object{
        // Set while a page load runs; the loaders clear it and the scroll listener checks it.
        @JvmField
        var frequentSearchHandled = false
    }

   /**
    * Builds a ProductListViewDataModel stamped with the current UTC time and the customer, device
    * and culture, then passes it to AnalyticsEvents together with the switch state.
    */
   fun trackProductListView(switchOn: Boolean) {
       val productListViewData = ProductListViewDataModel()
        productListViewData.eventName = "ProductListView"

       try {
           val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
           // The UTC zone is what makes the literal 'Z' suffix correct; without it, local time
           // would be labelled as UTC.
           sdf.timeZone = TimeZone.getTimeZone("UTC")
           val currentDateandTime: String = sdf.format(Calendar.getInstance().time)
           productListViewData.eventTime = currentDateandTime
       } catch (e: Exception) {
           // Falls back to Date.toString in the device's default form, so eventTime is never left
           // unset.
           productListViewData.eventTime = Calendar.getInstance().time.toString()
       }
       productListViewData.customerId = ConfigHelper.getCustomerId(requireContext()).toString()
       productListViewData.environmentId = CommonViewUtils.getAndroidId(requireContext())
       productListViewData.culture = ConfigHelper.culture
       productListViewData.environmentType = "android"
       productListViewData.currencyType = "TL"

       AnalyticsEvents.logProductListView(requireContext(), productListViewData, switchOn)

    }

    /**
     * Runs on each view creation. The loading branches first check whether the view model already
     * holds products or a request, so a recreated view does not reload.
     */
    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        if(refreshRequested){
            (requireActivity() as HomeActivity).bottomNavBehavior.hide()
        }else{
            (requireActivity() as HomeActivity).bottomNavBehavior.show()
        }

        // With backOney set and products already loaded, the fragment pops itself at once and
        // clears the flag, skipping all setup in the else branch; the analytics calls,
        // setupObservers and setupRecyclerView below still run.
        if (LcwApplication.backOney && !productListViewModel.products.value.isNullOrEmpty()) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            LcwApplication.backOney = false
        } else {

            // Hides the on-sale toggle when the SEARCHACTIVE setting is off.
            if (!ViewUtils.isEnabled(requireContext(), "SEARCHACTIVE"))
                (binding as ProductListBinding3).motionJustOnSale.visibility = View.GONE


            (binding as ProductListBinding3).recyclerProduct.setPadding(0, 0, 0, 0)


            (binding as ProductListBinding3).sortLayout.setOnClickListener {
                sortDialog?.show()
            }

            // Lets the back button react to a single click only
            var isClickable = true
            (binding as ProductListBinding3).backButton.setOnClickListener(DebouncedClickListener(500L) {
                // isClickable is captured by the listener and never set back to true, so on top of
                // the 500 ms debounce only the first click goes back while this view exists.
                if (isClickable) {
                    isClickable = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            })


            // Read the navigation arguments
            var oldBundle = arguments
            // Every value is null when arguments is null. When arguments exist, getInt returns 0
            // for a missing key, which is why the checks below treat a category of 0 as "no
            // category given".
            val bannerIdKey = oldBundle?.getString("BANNER_ID_KEY")
            val groupId = oldBundle?.getString("tag")
            val searchTag = oldBundle?.getString("searchtag")
            val getCategoryGenderId = oldBundle?.getInt("CATEGORY_GENDER_ID_KEY")
            val productGroupId = oldBundle?.getInt("CATEGORY_PRODUCT_GROUP_ID_KEY")

            // A missing key and missing arguments both give false.
            val showAllProducts = oldBundle?.getBoolean("SHOW_ALL_PRODUCTS") ?: false


            val showAllOutletProducts = oldBundle?.getBoolean("SHOW_ALL_OUTLET_PRODUCTS") ?: false


            genderId =
                oldBundle?.getInt("ProductKeyWord_PRODUCT_GENDER_ID_FOR_FREQUENT_SEARCH")
                    ?: genderId


            // The banner key is parsed as a URI. For both hosts only the id query parameter ends
            // up in horizontalBanner; any other host leaves it empty, so nothing loads from the
            // banner.
            if (bannerIdKey != null) {
                val parsedUri = Uri.parse(bannerIdKey)
                var horizontalBanner = ""

                when (parsedUri.host) {
                    "product.list" -> {
                        horizontalBanner = parsedUri.getQueryParameter("id").orEmpty()
                        val searchTag = parsedUri.getQueryParameter("searchtag").orEmpty()
                        val tag = parsedUri.getQueryParameter("tag").orEmpty()
                        val newArrivalId = parsedUri.getQueryParameter("newarrivalid").orEmpty()
                        val newDiscountId = parsedUri.getQueryParameter("newdiscountid").orEmpty()
                    }
                    "horizontal.product.list" -> {
                        horizontalBanner = parsedUri.getQueryParameter("id").orEmpty()
                        val searchTag = parsedUri.getQueryParameter("searchtag").orEmpty()
                        val tag = parsedUri.getQueryParameter("tag").orEmpty()
                        val newArrivalId = parsedUri.getQueryParameter("newarrivalid").orEmpty()
                        val newDiscountId = parsedUri.getQueryParameter("newdiscountid").orEmpty()
                    }
                }

                // Loads only while the view model holds no products, so coming back to this
                // fragment keeps the pages already loaded.
                if (productListViewModel.products.value.isNullOrEmpty()) {
                    if (!horizontalBanner.isNullOrEmpty()) {
                        // Integer.parseInt throws NumberFormatException when the id is not
                        // numeric.
                        productListViewModel.categoryId = Integer.parseInt(horizontalBanner)
                        productListViewModel.viewModelScope.launch { productListLoader(productListViewModel, false, false) }
                    }

                }


            }
            // Check if category ID was provided in arguments
            var categoryId = oldBundle?.getInt("CATEGORY_ID")

            // Handle universal link if provided
            val universalLinkUrl = oldBundle?.getString("UNIVERSAL_LINK_URL", "") ?: ""
            // A non-empty universal link always triggers loadProducts, whatever the other
            // arguments are and whether or not products are already loaded.
            if (universalLinkUrl.isNotEmpty()) {
                productListViewModel.universalLinkUrl = universalLinkUrl
                productListViewModel.loadProducts()
            }

            // The argument-driven loads run only while the view model has no request yet, for
            // example before PRODUCT_LIST below has stored LAST_SUCCESSFUL_REQUEST.
            if (productListViewModel.request == null) {
                // APIlerden gelen idsini model'a setle ve categoryView tracking'i dispatch et
                if (categoryId != null) {
                    // A non-zero category whose product group is absent or non-zero takes the full
                    // path: it stores category, gender and group, logs CategoryView and a page
                    // view, then loads. Example: CATEGORY_ID 12 with group 0 skips this and falls
                    // through to the plain category load below.
                    if (categoryId != 0 && (productGroupId == null || productGroupId != 0)) {
                        productListViewModel.categoryId = categoryId
                        productListViewModel.categoryGenderId = getCategoryGenderId
                        productListViewModel.categoryProductGroup = productGroupId

                        // Dispatch CategoryView tracking
                        val categoryViewData = CategoryViewDataModel()
                        categoryViewData.eventName = "CategoryView"

                        try {
                            // Same UTC timestamp format and fallback as in trackProductListView.
                            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                            sdf.timeZone = TimeZone.getTimeZone("UTC")
                            val currentDateandTime: String = sdf.format(Calendar.getInstance().time)
                            categoryViewData.eventTime = currentDateandTime
                        } catch (e: Exception) {
                            categoryViewData.eventTime = Calendar.getInstance().time.toString()
                        }

                        categoryViewData.customerId = ConfigHelper.getCustomerId(requireContext()).toString()
                        categoryViewData.environmentId = CommonViewUtils.getAndroidId(requireContext())
                        categoryViewData.culture = ConfigHelper.culture
                        categoryViewData.environmentType = "android"
                        categoryViewData.referrer = ConfigHelper.getReferrer(requireContext())

                        AnalyticsEvents.logCategoryView(requireContext(), categoryViewData)
                        AnalyticsEvents.sendPageView(requireContext(), pageView = true)
                        productListViewModel.loadProducts()
                    } else if (categoryId != 0) {
                        // Load by category id only if no products are loaded yet
                        if (productListViewModel.products.value.isNullOrEmpty()) {
                            productListViewModel.categoryId = categoryId
                            productListViewModel.viewModelScope.launch { productListLoader(productListViewModel, false, false) }
                        }
                    }
                }


                // With category 0, a non-empty group tag loads that group. The search-tag block
                // below is checked separately, so both can call loadProducts when both arguments
                // are present.
                if(categoryId != null && categoryId == 0 && !(groupId.isNullOrEmpty())){
                    if (productListViewModel.products.value.isNullOrEmpty()) {
                        productListViewModel.groupId = groupId
                        productListViewModel.loadProducts()
                    }
                }

                if(categoryId != null && categoryId == 0 && !(searchTag.isNullOrEmpty())){
                    if (productListViewModel.products.value.isNullOrEmpty()) {
                        productListViewModel.searchTag = searchTag
                        productListViewModel.loadProducts()
                    }
                }

                // The show-all flags are checked independently of the category branches. The
                // outlet flag also sets showAllProducts, so an outlet load is always a show-all
                // load as well.
                if (showAllProducts || showAllOutletProducts) {
                    productListViewModel.showAllProducts = true
                    productListViewModel.categoryProductGroup = productGroupId
                    if (showAllOutletProducts) {
                        productListViewModel.showAllOutletProducts = true
                    }
                    productListViewModel.viewModelScope.launch { productListLoader(productListViewModel, false, false) }
                }
            }


            // Handle product list provided in the bundle (from campaigns)
            if (oldBundle?.getSerializable("PRODUCT_LIST") is ArrayList<*>) {
                // These casts trust the bundle contents. A SORTING_OPTIONS or FILTERS value of
                // another type throws ClassCastException, while LAST_SUCCESSFUL_REQUEST uses as?
                // and becomes null instead.
                val pList: ArrayList<Product> =
                    oldBundle?.getSerializable("PRODUCT_LIST") as ArrayList<Product>
                productListViewModel.searchQuery = oldBundle?.getString("SEARCH_TEXT")
                productListViewModel.sortingOptions = oldBundle?.getSerializable("SORTING_OPTIONS") as List<SortingOption>?
                productListViewModel.filters = oldBundle?.getSerializable("FILTERS") as List<Nothing>?
                productListViewModel.request =
                    oldBundle?.getSerializable("LAST_SUCCESSFUL_REQUEST") as? BaseRequest

                // Defaults to 0 when the key is missing, and a count of 0 hides the count label in
                // updateResultCount.
                val foundItemCount = oldBundle?.getInt("TOTAL_FOUND_ITEM_COUNT", 0)

                updateResultCount(foundItemCount)
                // Must come after sortingOptions and request are set above, because showSortDialog
                // reads both.
                showSortDialog()

                // Counts the handed-over list as a page already loaded before any scroll-driven
                // load reads page.
                productListViewModel.page++

                val isFromCampaign = arguments?.getBoolean("COMING_FROM_CAMPAIGN") as Boolean

                // Campaign lists turn the filter on. Other handed-over lists replace the title,
                // sale toggle and filter with a search bar showing SEARCH_TEXT.
                if (isFromCampaign) {
                    productListViewModel.showFilter = true
                } else {
                    (binding as ProductListBinding3).toolbarTitle.visibility = View.GONE
                    (binding as ProductListBinding3).motionJustOnSale.visibility = View.GONE
                    (binding as ProductListBinding3).filterLayout.visibility = View.GONE
                    (binding as ProductListBinding3).searchLayout.visibility = View.VISIBLE
                    (binding as ProductListBinding3).toolbarSearchTextView.text =
                        arguments?.getString("SEARCH_TEXT")
                }

                // Set the products only if the current product list is empty
                if (products.isEmpty()) {
                    // Fills the list only when it is empty, so a recreated view over kept products
                    // does not append the same items twice.
                    updateProducts(pList)
                }

                (binding as ProductListBinding3).tvProductCountText.text =
                    AppUtils.getLocalizedStringFromFragment(this, R.string.resultsFound,foundItemCount)

            } else {
               (binding as ProductListBinding3).noProductList.visibility = View.VISIBLE
            }

            (binding as ProductListBinding3).recyclerProduct.addOnScrollListener(
                ListScrollListener(0, (binding as ProductListBinding3).goToTop)
            )

            (binding as ProductListBinding3).goToTop.setOnClickListener {
                (binding as ProductListBinding3).recyclerProduct.smoothScrollToPosition(0)
            }

            if (productListViewModel.searchOptionProducts.value.isNullOrEmpty()) {
                productAdapter?.notifyDataSetChanged()
            }

        }

        // Track product list view for analytics
        AnalyticsEvents.sendPageView(requireContext())
        // The page view and screen view are logged on every init, including the branch that pops
        // the fragment at once.
        AnalyticsEvents.logScreenView(requireContext(),"ProductListFragment")

        setupObservers()
        // Creates productAdapter over this.products, which updateProducts may already have filled
        // from PRODUCT_LIST earlier in init.
        setupRecyclerView()
        // A list that a tab brings back from its saved stack is a new fragment over the same view
        // model, whose products were handed out once already: its kept page is shown again.
        if (products.isEmpty() && !productListViewModel.products.hasValue.get()) {
            productListViewModel.products.value?.let { ProductListObserver(this, 1).onChanged(it) }
        }


    }

    /**
     * All observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
     * the next init can add them again without duplicates.
     */
    private fun setupObservers() {
        // Clearing the cart only rebinds rows; the product list itself is not rebuilt.
        productListViewModel.clearShoppingCartResponse.observe(viewLifecycleOwner) {
            productAdapter?.notifyDataSetChanged()
        }

        // A page of products also builds the sort sheet from the answer's sort options; an empty
        // first page shows the empty state.
        productListViewModel.products.observe(viewLifecycleOwner, ProductListObserver(this, 1))

        // Keeps switchOn in step with the view model and redraws the switch right away.
        productListViewModel.isSwitchOn.observe(viewLifecycleOwner) { isSwitchOn ->
            switchOn = isSwitchOn
            updateSwitchState()
        }

        // Null or empty lists are ignored, so an empty result never clears the grid.
        productListViewModel.searchOptionProducts.observe(viewLifecycleOwner) { t ->
            if (!t.isNullOrEmpty()) {
                updateProducts(t)
            }
        }

        productListViewModel.resultCount.observe(viewLifecycleOwner) { resultCount ->
            updateResultCount(resultCount)
        }

        productListViewModel.pageTitle.observe(viewLifecycleOwner) { title ->
            (binding as ProductListBinding3).toolbarTitle.text = title
        }

        // Badge and comment-summary changes only rebind rows; the tags already built on each item
        // are not recomputed here.
        productListViewModel.tulparBadges.observe(viewLifecycleOwner) {
            productAdapter?.notifyDataSetChanged()
        }

        productListViewModel.commentSummary.observe(viewLifecycleOwner) {
            productAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Called once per init; a second call on the same view would add a second decoration and a
     * second scroll listener.
     */
    private fun setupRecyclerView() {
        // Calculate spacing for better visual presentation
        val horizontalSpacing = AdjustTracker.dpToPx(requireContext(), 10f).toInt()
        val verticalSpacing = AdjustTracker.dpToPx(requireContext(), 15f).toInt()

        val itemDecoration = ItemSpacingDecoration(horizontalSpacing, verticalSpacing, resources.configuration.layoutDirection)

        (binding as ProductListBinding3).recyclerProduct.addItemDecoration(itemDecoration)

        // The adapter keeps this.products itself, which is why updateProducts changes that list
        // and then calls notifyDataSetChanged.
        productAdapter = ProductAdapter(products,
            { position -> lastChangedPosition = position },
            { product ->
                productListViewModel.selectedProduct = product
                // selectedProduct is set for every click, but the favourite toggle is skipped for
                // a product without an optionId.
                product.optionId?.let { optionId ->
                    productListViewModel.viewModelScope.launch { favoriteToggleTask(productListViewModel, optionId) }
                }
            },
            { product ->
                val arguments = Bundle()
                // modelId and optionId go into the detail arguments only when present; a product
                // with neither opens detail with an empty bundle.
                product.modelId?.let { arguments.putInt("modelId", it) }
                product.optionId?.let { arguments.putInt("optionId", it) }
                Navigation.findNavController(requireActivity(), R.id.navHostFragment)
                    .navigate(R.id.action_global_productDetailFragment, arguments)
            })

        (binding as ProductListBinding3).recyclerProduct.adapter = productAdapter
        (binding as ProductListBinding3).recyclerProduct.setHasFixedSize(true)

        // No layout manager is set in this code, so one must already be on the RecyclerView; the
        // !! below throws otherwise.
        val layoutManager = (binding as ProductListBinding3).recyclerProduct.layoutManager

        // Each scroll to the end asks the view model for the next page (EndlessScrollListener's
        // product-list branch). Results arrive through the products observer.
        endlessScrollListener = GridEndlessScrollListener(this, layoutManager!!)
        (binding as ProductListBinding3).recyclerProduct.addOnScrollListener(endlessScrollListener!!)
        (binding as ProductListBinding3).setFragment(this)

    }

    /**
     * Appends a page to this.products, then rebuilds tags and comment summaries for every item in
     * the list, not just the new ones. For example, with 40 items loaded and a 20-item page
     * arriving, all 60 items are tagged again.
     */
    fun updateProducts(products: List<Product>) {
        // Check if currentPage is 2, then clear this.products
        if (productListViewModel.page == 2) {
            // When page equals 2, the new items replace the list instead of being appended: old
            // items are dropped, previousTotal restarts at 0 and the grid scrolls to the top.
            this.products.clear()
            endlessScrollListener?.previousTotal = 0
            (binding as ProductListBinding3).recyclerProduct.smoothScrollToPosition(0)
        }

        this.products.addAll(products)

        // Tags are built into new lists for each item, so repeated calls do not stack duplicate
        // tags.
        for (item in this.products) {
            var topTags = ArrayList<ProductTag>()
            var bottomTags = ArrayList<ProductTag>()

            // A non-empty stock alert always becomes the first top tag.
            if (!(item.stockAlertText.isNullOrEmpty())) {
                topTags.add(
                    ProductTag(
                        item.stockAlertText!!,
                        "LAST_X_PRODUCTS"
                    )
                )
            }

            // A true outletBadgeActive adds the outlet tag. A false value adds nothing and never
            // reaches the ?: branch, because let returns Unit. Only a null config or flag reaches
            // runOnUiThread, which on the main thread runs at once, before topTags is stored.
            if (item.isOutlet == true) {
                ConfigHelper.getConfig(requireContext())?.pageSettings?.productPage?.outletBadgeActive?.let { activeBadge ->
                    if (activeBadge) {
                        topTags.add(
                            ProductTag(
                                AppUtils.getLocalizedStringFromFragment(this, R.string.outlet),
                                "outlet"
                            )
                        )
                    }
                } ?: requireActivity().runOnUiThread {
                    topTags.add(
                        ProductTag(
                            AppUtils.getLocalizedStringFromFragment(this, R.string.outlet),
                            "outlet"
                        )
                    )
                }
            }

            // Only badges with a mobileApp image URL count, and at most the first four become
            // image tags. Example: 6 usable badges give maxCount 4 and tags for badges 0 to 3; 2
            // usable badges give 2 tags.
            val badgesList = item.badges?.filter { badge ->
                !(badge.mobileApp.isNullOrEmpty())
            }

            val maxCount = minOf(4, badgesList?.size ?: 0)



            val limitedList = badgesList?.subList(0, maxCount)

            // With no badges, badgesList is null and its size is null, which falls into else;
            // limitedList is then null too, so nothing is added.
            when (badgesList?.size) {
                0 -> {
                    // Boş liste olduğu durumla ilgilenmek istemiyorsanız boş bırakın
                }
                else -> {
                    limitedList?.forEach { buddyBadge ->
                        topTags.add(
                            ProductTag(
                                tagText = "BADGE",
                                tagImageType = "BADGE",
                                tagImageUrl = buddyBadge.mobileApp ?: ""

                            )
                        )
                    }
                }
            }


            // Tulpar badges with an icon URL come after the regular badges, with no cap, since the
            // sublist spans the whole filtered list.
            val tulparBadgesList = item.tulparBadges?.filter { tulparBadge ->
                !tulparBadge.iconUrl.isNullOrEmpty()
            }

            val max = tulparBadgesList?.size ?: 0
            val limitedTulparList = tulparBadgesList?.subList(0, max)

            limitedTulparList?.forEach { tulparBadge ->
                topTags.add(
                    ProductTag(
                        tagText = "BADGE",
                        tagImageType = "BADGE",
                        tagImageUrl = tulparBadge.iconUrl ?: ""

                    )
                )
            }

            // bottomTags is always stored empty here.
            item.topTags = topTags
            item.bottomTags = bottomTags

            val activity =context
            val commentsActive = ConfigHelper.getConfig(requireContext())?.commentActive

            // A summary is attached only when there is a context, comments are enabled in config
            // and the switch is active; otherwise any summary set on the item earlier stays.
            if (activity != null && commentsActive == true && productListViewModel.isSwitchActive()) {
                item.commentSummary = CommentSummary(
                    item.optionId,
                    item.avgScore,
                    item.reviewCount
                )
            }
        }

        // Sets the toolbar title only if nothing has set it yet: lists opened from a banner get
        // the highlights string, all others get CATEGORY_TITLE.
        if(!(this.products.size == 0)){
            if((binding as ProductListBinding3).toolbarTitle.text.isNullOrEmpty()){
                if (arguments != null && arguments?.getBoolean("COMING_FROM_BANNER") == true) {
                    (binding as ProductListBinding3).toolbarTitle.text = AppUtils.getLocalizedStringFromFragment(this, R.string.highlights)
                }else{
                    (binding as ProductListBinding3).toolbarTitle.text = arguments?.getString("CATEGORY_TITLE")
                }
            }


        }

        // The list type is "search" whenever a search query exists, otherwise the toolbar title
        // just set above; both analytics events below use it.
        val search = if (!productListViewModel.searchQuery.isNullOrEmpty()) {("search")} else {(binding as ProductListBinding3).toolbarTitle.text.toString()  }

        // Passes the parameter, not this.products, so only the page just added is logged.
        AnalyticsEvents.logViewItemList(requireContext(), search, products)

        // This second analytics event is skipped when the fragment has no context.
        context?.let {
            val event = AdjustEvent("ADJUST_EVENT_TOKEN")
            AdjustTracker.addCommonParameters(it, event)
            event.addCallbackParameter("list_type", search)
            Adjust.trackEvent(event)
        }

        // One full rebind after all items have been retagged.
        productAdapter?.notifyDataSetChanged()

        (binding as ProductListBinding3).backButton.visibility = if (productListViewModel.showFilter) View.VISIBLE else View.INVISIBLE


        // Collects the option ids of the whole list; a missing optionId is sent as 0.
        var listOptionIds = ArrayList<Int>()

        listOptionIds.addAll(this.products.map { it.optionId ?: 0 })


        // Summaries are requested only when comments are enabled and the switch is off, the
        // opposite switch state from the per-item summaries above.
        if(ConfigHelper.getConfig(requireContext())?.commentActive == true && !productListViewModel.isSwitchActive()){
            productListViewModel.getSearchOptionSummary(listOptionIds)
        }

    }


    /**
     * Builds the dialog but does not show it; the sort layout's click shows it. Options with a
     * null value are dropped, so the click listener's positions index the filtered array. A null
     * sortingOptions keeps any earlier dialog, and a request that is not a ProductsRequest is
     * passed as null.
     */
    fun showSortDialog() {
        // Retrieve sorting options from the ViewModel
        val sortingOptions = productListViewModel.sortingOptions

        // Extract sorting option values
        val sortValues = sortingOptions?.mapNotNull { it.value }?.toTypedArray()

        // Get the last successful request from the ViewModel
        val request = productListViewModel.request as? ProductsRequest
        // Create an AlertDialog to display sorting options
        if (sortValues != null) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(AppUtils.getLocalizedStringFromFragment(this, R.string.sortBy))
//            sort dialog sıralama seçenekleri
            builder.setItems(sortValues, BasketDialogClickListener(1, this, request))

            sortDialog = builder.create()
        }
    }

    /**
     * State 2 saves the layout manager's scroll state and state 1 restores it. onPause passes 2
     * and onResume passes 1; any other value does nothing.
     */
    fun handleRecyclerState(state: Int){
        if(state == 2){
            // A new bundle on each save, so only the latest position is kept.
            recyclerStateBundle = Bundle()
            val layoutManager = (binding as ProductListBinding3).recyclerProduct.layoutManager
            recyclerState = layoutManager?.onSaveInstanceState()
            recyclerStateBundle.putParcelable("recycler_state", recyclerState)

        } else if(state == 1 && recyclerStateBundle.size() > 0){
            // The restore is posted 50 ms later on the main looper, so it runs after the rest of
            // the current resume work, not in the middle of it.
            Handler(Looper.getMainLooper()).postDelayed({
                (binding as ProductListBinding3).recyclerProduct.layoutManager
                    ?.onRestoreInstanceState(recyclerStateBundle.getParcelable("recycler_state"))
            }, 50)
        }
    }

    /**
     * Draws from the switchOn field, so onResume shows the last value the observer received.
     */
    fun updateSwitchState() {
         if (switchOn) {
            (binding as ProductListBinding3).imageSwitchBack.setImageResource(R.drawable.ic_switch_on)
            (binding as ProductListBinding3).imageSwitchText.setTextColor(Color.parseColor("#4e8bfd"))
        } else {
            (binding as ProductListBinding3).imageSwitchBack.setImageResource(R.drawable.ic_switch_off)
            (binding as ProductListBinding3).imageSwitchText.setTextColor(Color.parseColor("#c3bfc3"))
        }
    }


    fun updateResultCount(total: Int?) {
        // itemCount is stored even when the label ends up hidden.
        itemCount = total ?: 0
        // A null or zero count hides the label. A positive count shows it again.
        if (total != null && total > 0) {
            (binding as ProductListBinding3).tvProductCountText.visibility = View.VISIBLE
            (binding as ProductListBinding3).tvProductCountText.text = AppUtils.getLocalizedStringFromFragment(this, R.string.combineProductCount,total)
        } else {
            (binding as ProductListBinding3).tvProductCountText.visibility =View.INVISIBLE
        }
    }


    /**
     * Removes only observers registered with the fragment itself as owner; those from
     * setupObservers use viewLifecycleOwner and are left alone. Any exception is caught and
     * ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            productListViewModel.products.removeObservers(this)
            productListViewModel.isSwitchOn.removeObservers(this)
        } catch (e: Exception) {

        }

    }

    /**
     * Arrives only after onStart has registered the fragment with EventBus; it just sets the flag
     * that the next init reads.
     */
    @Subscribe
    fun onEvent(event: NavigateBackEvent) {
        refreshRequested = true
    }

    override fun onPause() {
        super.onPause()
        // Saves the scroll position on each pause so onResume can restore it.
        handleRecyclerState(2)
    }

    override fun onResume() {
        super.onResume()

        // The title falls back from the view model's pageTitle to CATEGORY_TITLE and then to the
        // highlights string.
        updateSwitchState()

        (binding as ProductListBinding3).toolbarTitle.text = productListViewModel.pageTitle.value ?: arguments?.getString("CATEGORY_TITLE")
            ?: AppUtils.getLocalizedStringFromFragment(this, R.string.highlights)


        // Rebinds only the row the adapter last reported, not the whole grid.
        lastChangedPosition?.let {
            productAdapter?.notifyItemChanged(it)
        }


        // Runs last, after the title and row updates, and restores only if a pause saved a state.
        handleRecyclerState(1)
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check stops EventBus from throwing on a second registration when the
        // fragment starts again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Hands the base class the same view model instance this fragment uses everywhere.
     */
    override val viewModel: BaseViewModel
        get() = productListViewModel

}
