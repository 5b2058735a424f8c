/*
 * Hosts the app's navigation graph under a bottom navigation bar and turns incoming intents into
 * in-app destinations. onCreate wires the NavController to the bar and installs its own tab
 * listeners. On a fresh start it passes the launch intent to handleIntent, and onNewIntent does
 * the same for later intents. handleIntent parses https links on the environment's hosts by path
 * segment and sends https links on other hosts to a browser before finishing. It also handles app
 * shortcuts and passes custom-scheme deep links to handleDeepLink, which routes them by host. Most
 * routes end in private open* helpers that fill a Bundle and navigate, and from onStart to
 * onDestroy the activity listens on the default EventBus for cart and favorite counts that drive
 * the tab badges.
 */
package com.belrator.android.ui

import app.analytics.AnalyticsEvents
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import callbacks.CompletionCallback
import checkout.CheckoutResultEvent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.belrator.android.LcwApplication
import com.belrator.android.network.data.GenericNetworkPopUp
import com.belrator.android.network.model.combine.CombineItem
import com.belrator.android.util.bottomnavigationbehavior.BottomNavViewBehavior
import com.pelteno.insider.Insider
import app.common.AppUtils
import app.dialog.ErrorDialog
import events.CartCountEvent
import events.CartUpdateEvent
import events.FavoriteCountEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.facebook.FacebookSdk
import util.ViewUtils
import injection.BottomNavDestinationListener
import injection.HiltHomeActivityBase
import ro.belrator.global.R
import config.ConfigHelper

class HomeActivity : HiltHomeActivityBase() {

    /**
     * Assigned in onCreate before handleIntent runs. Every navigation helper reads it, so none of
     * them may be called before onCreate has stored it.
     */
    lateinit var navController: NavController
    /**
     * Built in onCreate from the nav host container and the bar, then installed through the bar's
     * CoordinatorLayout params.
     */
    lateinit var bottomNavBehavior: BottomNavViewBehavior
    @JvmField
    var homeFragmentId = R.id.homeFragment

    /**
     * Hides the soft keyboard when a press lands outside the focused text field, so tapping
     * elsewhere dismisses input.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the initial press is checked, so moves and releases do not repeat the work.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Compares the raw touch coordinates with the field's global visible rectangle. A
                // tap inside the field keeps both focus and keyboard.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm =
                        getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always forwarded, so the tap that dismisses the keyboard still reaches the
        // view under it.
        return super.dispatchTouchEvent(event)
    }

    /**
     * CartCountEvent(0) reaches updateBasketCount while this activity is registered, which sets
     * the shared count to 0 and removes the basket badge. The CartUpdateEvent is posted sticky, so
     * subscribers that register later still receive it. After that the user returns to a fresh
     * home screen.
     */
    fun resetSessionState() {
        EventBus.getDefault().post(CartCountEvent(0))
        EventBus.getDefault().postSticky(
            CartUpdateEvent(
                1,
                "",
                0
            )
        )
        navigateToHome()
    }

    /**
     * Same steps as navigateToHome. Popping homeFragment inclusively before navigating leaves one
     * home entry instead of stacking a second copy on top of it.
     */
    fun returnToHome() {
        navController.popBackStack(R.id.homeFragment, true)
        navController.navigate(R.id.action_global_homeFragment)
    }

    companion object {
        @JvmField
        var defaultFlag: Boolean? = false
    }

    @JvmField
    var pendingFlag = false

    /**
     * Routes a custom-scheme link by its host, and a null uri does nothing. Any non-null uri sets
     * the attribution to DeepLink, even when no host matches and nothing navigates. Every route
     * shares one Bundle that is already marked as opened via deep link.
     */
    fun handleDeepLink(uri: Uri?) {
        uri?.let {
            LcwApplication.defaultAttribution = "DeepLink"
            Bundle().apply {
                putBoolean("IS_OPENNED_VIA_DEEPLINK", true)
                putString("previousScreen", "deeplink")
                when {
                    it.host.equals("favoritelistitems") -> {
                        // A missing or non-numeric user id counts as 0, which sends the user to
                        // the account screen instead of favorites.
                        val userId = ConfigHelper.getUserId(this@HomeActivity)?.toLongOrNull() ?: 0L

                        if (userId != 0L) {
                            navController.navigate(
                                R.id.action_global_favoriteFragment,
                                this
                            )
                        } else {
                            navController.navigate(R.id.action_global_accountFragment, this)
                        }
                    }

                    it.host.equals("product.list") -> {
                        // The category comes from the id, newdiscountid or newarrivalid query
                        // parameters, in the precedence that openProductList applies.
                        openProductList(it, this, null)
                    }

                    it.host.equals("shopping.cart") -> {
                        navController.navigate(
                            R.id.action_global_basketFragment,
                            this
                        )
                    }

                    it.host.equals("product.detail") -> {
                        // The query values are passed in modelId, optionId order. Absent or
                        // non-numeric values become 0 inside openProductDetail.
                        openProductDetail(
                            this,
                            it.getQueryParameter("modelId"),
                            it.getQueryParameter("optionId")
                        )
                    }

                    it.host.equals("search") -> {
                        // Without a text parameter the search screen opens with an empty query.
                        val searchText: String = it.getQueryParameter("text") ?: ""
                        openSearch(searchText)
                    }

                    it.host.equals("support") -> {
                        navController.navigate(
                            R.id.action_global_helpFragment,
                            this
                        )
                    }

                    it.host.equals("homepage") -> {
                        // Pops any existing home entry first, as navigateToHome does, but this
                        // route also passes the deep-link bundle.
                        navController.popBackStack(R.id.homeFragment, true)
                        navController.navigate(R.id.action_global_homeFragment, this)

                    }

                    it.host.equals("product.group") -> {
                        // Missing or non-numeric ids are stored as 0. For example,
                        // productGroupId=abc gives CATEGORY_ID_KEY 0.
                        putInt(
                            "CATEGORY_ID_KEY", it.getQueryParameter("productGroupId")
                                ?.toIntOrNull() ?: 0
                        )
                        putInt(
                            "CATEGORY_GENDER_ID_KEY", it.getQueryParameter("genderId")
                                ?.toIntOrNull() ?: 0
                        )

                        navController.navigate(
                            R.id.action_global_categoryFragment,
                            this
                        )
                    }

                    it.host.equals("campaigns") -> {
                        // This is also true when getUserId returns null, since null does not equal
                        // "0". The null-or-empty check below then decides the route.
                        val isUserBlocked =
                            !ConfigHelper.getUserId(this@HomeActivity)
                                .equals("0")
                        val userId =
                            ConfigHelper.getUserId(this@HomeActivity)

                        // Goes to quaroVioFragment only for a non-empty user id other than "0".
                        // For example, "42" navigates there, while "0", "" or null go to the
                        // account screen.
                        if (isUserBlocked && !userId.isNullOrEmpty()) {
                            navController.navigate(
                                R.id.quaroVioFragment,
                                this
                            )
                        } else {
                            navController.navigate(
                                R.id.action_global_accountFragment,
                                this
                            )
                        }
                    }

                    it.host.equals("category") -> {
                        // Unlike product.group, this route stores CATEGORY_ID and goes through
                        // openProductListScreen, which chooses the list fragment by country.
                        putInt(
                            "CATEGORY_ID", it.getQueryParameter("categoryId")
                                ?.toIntOrNull() ?: 0
                        )
                        putInt(
                            "CATEGORY_GENDER_ID_KEY", it.getQueryParameter("genderId")
                                ?.toIntOrNull() ?: 0
                        )
                        putInt(
                            "CATEGORY_PRODUCT_GROUP_ID_KEY", it.getQueryParameter(
                                "productGroupId"
                            )?.toIntOrNull() ?: 0
                        )

                        putString(
                            "tag", it.getQueryParameter("tag") ?: ""
                        )
                        putString(
                            "searchtag", it.getQueryParameter("searchtag") ?: ""
                        )

                        openProductListScreen(this)
                    }

                    it.host.equals("combine.list") -> {
                        putString(
                            "CombineKeyword_VIEW_KEY",
                            it.getQueryParameter("viewKey") ?: ""
                        )

                        navController.navigate(
                            R.id.action_global_combineListFragment,
                            this
                        )
                    }

                    it.host.equals("combine.detail") -> {
                        // A missing or non-numeric combineId makes this branch do nothing, with no
                        // navigation and no fallback.
                        it.getQueryParameter("combineId")?.toIntOrNull()?.let { combineId ->
                            putSerializable(
                                "CombineKeyword_COMBINE_ITEM",
                                CombineItem(
                                    "",
                                    combineId
                                )
                            )
                            navController.navigate(
                                R.id.action_global_belneToFragment,
                                this
                            )
                        }
                    }

                    it.host.equals("mixandmatch") -> {
                        // Arguments go in optionId, modelId order to match openShopToLook's
                        // parameter order.
                        openShopToLook(
                            it.getQueryParameter("optionId"), it.getQueryParameter(
                                "modelId"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Picks the category id by precedence: newarrivalid, then newdiscountid, then id, then 0,
     * because each later valid value overwrites the earlier one. For example,
     * ?id=5&newdiscountid=7 gives 7, and adding newarrivalid=9 gives 9. A value such as
     * newdiscountid=x is ignored because it does not parse.
     */
    private fun openProductList(it: Uri, bundle: Bundle, searchTag: String?) {
        var categoryId = it.getQueryParameter("id")?.toIntOrNull() ?: 0
        it.getQueryParameter("newdiscountid")?.toIntOrNull()?.let { integer -> categoryId = integer }
        it.getQueryParameter("newarrivalid")?.toIntOrNull()?.let { integer -> categoryId = integer }
        bundle.putInt("CATEGORY_ID", categoryId)
        bundle.putString("tag", it.getQueryParameter("tag") ?: "")
        // The searchtag query parameter wins. Otherwise the caller's searchTag is used (a path
        // segment for tag links), else an empty string.
        bundle.putString("searchtag", it.getQueryParameter("searchtag") ?: searchTag ?: "")

        openProductListScreen(bundle)
    }

    private fun handleIntent(intent: Intent?) {
        // A null intent falls to the else branch, where the shortcut check is false and the
        // null-safe let does nothing.
        if (intent != null && intent.scheme == "https") {

            val environment = ViewUtils.getEnvironment(this)
            // Only hosts listed for the current environment are routed inside the app. Any other
            // https link is handed to a browser below.
            if (environment.hosts.contains(intent.data?.host)) {
                LcwApplication.defaultAttribution = "UniversalLink"
                val bundle = Bundle().apply {
                    putString("PREVIOUS_SCREEN", "deeplink")
                    putBoolean("IS_OPENNED_VIA_UNIVERSALLINK", true)
                }

                // falls back to the home page when no path segment was handled
                var gotoHomePage = true

                // Segments are scanned in order. Most navigating branches end the whole of
                // handleIntent with a non-local return, which also skips the home fallback. The
                // kombin branch does not return, so scanning continues after it.
                intent.data?.pathSegments?.forEach { pathSegment ->
                    when (pathSegment) {
                        "kombin" -> {
                            intent.data?.pathSegments?.let {
                                // indexOf finds the first kombin segment. The list id is the
                                // segment right after it, and an optional numeric combine id is
                                // the one after that. For example, /kombin/summer/12 opens combine
                                // 12, and /kombin/summer opens the summer list by view key.
                                val listId = it.getOrNull(
                                    it.indexOf(pathSegment) + 1
                                )
                                if (listId != null) {
                                    gotoHomePage = false

                                    val detailId = intent.data?.pathSegments?.getOrNull(
                                        it.indexOf(pathSegment) + 2
                                    )
                                    detailId?.toIntOrNull()?.let { detailId ->
                                        bundle.putSerializable(
                                            "CombineKeyword_COMBINE_ITEM",
                                            CombineItem(
                                                "",
                                                detailId
                                            )
                                        )
                                        navController.navigate(
                                            R.id.action_global_belneToFragment,
                                            bundle
                                        )
                                    } ?: run {
                                        bundle.putString(
                                            "CombineKeyword_VIEW_KEY",
                                            listId
                                        )
                                        navController.navigate(
                                            R.id.action_global_combineListFragment,
                                            bundle
                                        )
                                    }
                                }
                            }
                        }

                        "mybag", "sepetim" -> {
                            openBasket()
                            return
                        }

                        "myfavoritelist", "favorilistem" -> {
                            navController.navigate(
                                R.id.action_global_favoriteFragment,
                                bundle
                            )
                            return
                        }

                        "mix-and-match" -> {
                            intent.data?.pathSegments?.let {
                                // The last segment is passed as the option id and the one before
                                // it as the model id. For example, /mix-and-match/100/200 passes
                                // option 200 and model 100.
                                openShopToLook(
                                    it.last(), it.getOrNull(it.lastIndex - 1)
                                )
                                return
                            }
                        }

                        else -> {
                            // Maps localized and English path words to a route kind. Unmatched
                            // segments map to an empty string, and the inner when then ignores
                            // them.
                            when (pathSegment) {
                                "product", "urun" -> "PRODUCT"
                                "kategori", "outlet", "lcw-home", "newarrivals", "yeni-gelenler", "product-group", "urun-grubu", "category" -> "DISCOUNT"
                                "etiket", "tag" -> "TAG"
                                "search", "arama" -> "SEARCH"
                                else -> ""
                            }.let { entryScreenId ->
                                when (entryScreenId) {
                                    "SEARCH" -> {
                                        // A q query parameter is required. Without it, scanning
                                        // continues and may end at the home fallback.
                                        val queryTextToSearch =
                                            intent.data?.getQueryParameter("q")
                                        queryTextToSearch?.let {
                                            gotoHomePage = false
                                            openSearch(
                                                queryTextToSearch
                                            )
                                            return
                                        }
                                    }

                                    "DISCOUNT" -> { //kampanya
                                        intent.data?.pathSegments?.let {
                                            gotoHomePage = false

                                            // Keeps the full link string in the bundle. The
                                            // category id itself comes from query parameters in
                                            // openProductList, not from the path.
                                            bundle.putString(
                                                "UNIVERSAL_LINK_URL",
                                                intent.dataString
                                            )
                                            openProductList(intent.data!!, bundle, null)

                                            return
                                        }
                                    }

                                    "TAG" -> {
                                        intent.data?.pathSegments?.let {
                                            // The segment after the tag word becomes the fallback
                                            // search tag. For example, /etiket/denim passes denim
                                            // unless a searchtag query parameter overrides it.
                                            val listId = intent.data?.pathSegments?.indexOf(
                                                pathSegment
                                            )?.let { it1 -> it.getOrNull(it1 + 1) }
                                            if (listId != null) {
                                                gotoHomePage = false
                                                openProductList(intent.data!!, bundle, listId)
                                                return
                                            }
                                        }
                                    }

                                    "PRODUCT" -> { //modelİd
                                        intent.data?.pathSegments?.let {
                                            // Paths that also contain mix-and-match are skipped
                                            // here and left to that segment's branch during the
                                            // scan.
                                            if (!it.contains("mix-and-match")) {
                                                // For example, /urun/123/456 gives modelId 456 and
                                                // optionId 123. Because of the argument order below,
                                                // openProductDetail then stores 123 under the
                                                // modelId key and 456 under the optionId key.
                                                val modelId =
                                                    it.lastOrNull()
                                                val optionId =
                                                    it.getOrNull(
                                                        it.lastIndex - 1
                                                    )

                                                if (modelId != null && optionId != null) {
                                                    gotoHomePage = false
                                                    openProductDetail(
                                                        bundle, optionId, modelId
                                                    )
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when no branch returned. The kombin branch clears the flag without
                // returning, so a kombin link does not also fall back to home.
                if (gotoHomePage) {
                    navigateToHome()
                }
            } else {
                // Rebuilds a VIEW intent for the same URL with FLAG_ACTIVITY_NEW_TASK, so the link
                // opens in its own task.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${intent.data}")).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    // Resolving a bare http URL gives the package of the default handler for web
                    // links. Setting that package below keeps the link from being offered back to
                    // this app.
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
                    val resolveInfo =
                        this.packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    val defaultBrowserPackageName: String? = resolveInfo!!.activityInfo.packageName

                    when {
                        // With no package name, a fixed browser package is tried. If it cannot be
                        // started, the catch clears the package and lets the system choose.
                        defaultBrowserPackageName.isNullOrEmpty() -> intent.setPackage("com.android.chrome")
                        else -> intent.setPackage(defaultBrowserPackageName)
                    }

                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Chrome is not installed
                    intent.setPackage(null)
                    startActivity(intent)
                }

                // Runs after either startActivity call succeeds, so the activity closes once the
                // link is handed off.
                finish()
            }
        } else {
            // Shortcut intents carry the target name as their data string. Unknown names do
            // nothing.
            if (intent?.action.equals("shortcuts")) {
                if (intent?.data.toString() == "myOrders") {
                    // The account screen is pushed first, and orders only for a signed-in user, so
                    // pressing back from orders lands on the account screen.
                    navController.navigate(R.id.action_global_accountFragment)

                    val userId = ConfigHelper.getUserId(this)?.toLongOrNull() ?: 0L
                    if (userId != 0.toLong()) {
                        navController.navigate(R.id.action_global_orderFragment)
                    }
                } else if (intent?.data.toString() == "favorites") {
                    navController.navigate(R.id.action_global_favoriteFragment)
                } else if (intent?.data.toString() == "basket") {
                    openBasket()
                } else if (intent?.data.toString() == "search") {
                    // Logs the same analytics event as openSearch, but navigates without a
                    // searchText argument.
                    Bundle().apply {
                        putString("page", "home")
                    }.also {
                        AnalyticsEvents.logEvent(
                            this,
                            "search_click", it
                        )
                    }
                    Bundle().apply {
                        putString("PREVIOUS_SCREEN", "deeplink")
                    }.also {
                        navController.navigate(
                            R.id.action_global_searchFragment, it
                        )
                    }
                }
            } else {
                intent?.let {
                    // Clearing the data afterwards means that handling this same Intent object
                    // again finds a null uri and does nothing.
                    handleDeepLink(it.data)
                    it.data = null
                }
            }
        }
    }

    /**
     * Logs the search click with page home before navigating, matching what the search shortcut
     * logs.
     */
    private fun openSearch(searchText: String) {
        Bundle().apply {
            putString("page", "home")
        }.also { AnalyticsEvents.logEvent(this, "search_click", it) }
        Bundle().apply {
            putString("searchText", searchText)
            putString("PREVIOUS_SCREEN", "deeplink")
        }.also { navController.navigate(R.id.action_global_searchFragment, it) }
    }

    /**
     * The bundle key modelId receives the optionId parameter, and the key optionId receives the
     * modelId parameter. Null or non-numeric values become 0.
     */
    private fun openProductDetail(bundle: Bundle, optionId: String?, modelId: String?) {
        bundle.putInt(
            "modelId", optionId?.toIntOrNull() ?: 0
        )
        bundle.putInt(
            "optionId", modelId?.toIntOrNull() ?: 0
        )
        navController.navigate(
            R.id.action_global_productDetailFragment, bundle
        )
    }

    /**
     * Adds a localized list title, then chooses the list fragment from the stored country id.
     */
    private fun openProductListScreen(bundle: Bundle) {
        bundle.putString("CATEGORY_TITLE",
            AppUtils.getLocalizedStringFromContext(
                this,
                R.string.productList
            )
        )

        getSharedPreferences("", MODE_PRIVATE)
            .getString("DEFAULT_COUNTRY_ID", "1")
            .let { countryId ->
                @Suppress("NAME_SHADOWING") val countryId =
                    if (countryId == "null" || countryId.isNullOrEmpty()) "1" else countryId
                // Country 1 opens productListV2Fragment, and any other id opens
                // productListFragment with the same bundle.
                when (countryId) {
                    "1" -> navController.navigate(
                        R.id.action_global_productListV2Fragment,
                        bundle
                    )

                    else -> navController.navigate(
                        R.id.action_global_productListFragment,
                        bundle
                    )
                }
            }
    }

    /**
     * Only non-null ids are added, so the target sees absent keys rather than null values. The
     * mix-and-match flag is always set to true.
     */
    private fun openShopToLook(
        optionId: String?,
        modelId: String?
    ) {
        val bundle = Bundle()
        optionId?.let {
            bundle.putString("CombineKeyword_SHOP_TO_LOOK_OPTION_ID", it)
        }
        modelId?.let {
            bundle.putString("SHOP_TO_LOOK_MODEL_ID", it)
        }
        bundle.putBoolean("SHOP_TO_LOOK_IS_MIX_AND_MATCH", true)

        navController.navigate(R.id.action_global_shopToLookFragment, bundle)
    }

    /**
     * Called from resetSessionState and as the fallback for universal links whose segments were
     * not handled.
     */
    fun navigateToHome() {
        navController.popBackStack(R.id.homeFragment, true)
        navController.navigate(R.id.action_global_homeFragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 135 is handled here. Result 435 shows a generic error pop-up, and result
        // 235 posts CheckoutResultEvent for subscribers. Every other code only reaches super.
        when (requestCode) {
            135 -> when (resultCode) {
                435 -> {
                    showNetworkPopUp(
                        GenericNetworkPopUp(
                            AppUtils.getLocalizedStringFromContext(
                                this,
                                R.string.somethingWrong
                            ), AppUtils.getLocalizedStringFromContext(
                                this,
                                R.string.pleaseTryAgainLater
                            ),
                            0
                        )
                    )
                }

                235 -> {
                    EventBus.getDefault().post(CheckoutResultEvent())
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // Each creation starts as Organic. handleDeepLink and handleIntent overwrite this when a
        // link is handled.
        LcwApplication.defaultAttribution = "Organic"

        // Titles are set by menu position, so the menu order must stay aligned with these indexes.
        // Indexes 2 and 3 are also the items that the basket and favorite badges use.
        requireViewById<BottomNavigationView>(R.id.bottomNavView).run {
            menu.getItem(0).title =
                AppUtils.getLocalizedStringFromContext(
                    this@HomeActivity,
                    R.string.homePage
                )
            menu.getItem(1).title =
                AppUtils.getLocalizedStringFromContext(
                    this@HomeActivity,
                    R.string.categories
                )
            menu.getItem(2).title =
                AppUtils.getLocalizedStringFromContext(
                    this@HomeActivity,
                    R.string.myBasket
                )
            menu.getItem(3).title =
                AppUtils.getLocalizedStringFromContext(
                    this@HomeActivity,
                    R.string.favorites
                )
            menu.getItem(4).title =
                AppUtils.getLocalizedStringFromContext(
                    this@HomeActivity,
                    R.string.profile
                )
        }

        // Initialises the app-events SDK, which then runs the callback
        val completionCallback = CompletionCallback(22)
        FacebookSdk.sdkInitialize(this, completionCallback)

        // The cast throws if the container is not a NavHostFragment. The controller must be stored
        // before any navigation helper runs.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        this.navController = navController
        val bottomNavView = requireViewById<BottomNavigationView>(R.id.bottomNavView)
        // setupWithNavController keeps the selected tab in sync with destinations. The
        // item-selected listener set below replaces the one it installs.
        bottomNavView.setupWithNavController(navController)

        bottomNavBehavior =
            BottomNavViewBehavior(findViewById<FragmentContainerView>(R.id.navHostFragment), bottomNavView)
        (bottomNavView.layoutParams as CoordinatorLayout.LayoutParams).behavior = bottomNavBehavior

        navController.addOnDestinationChangedListener(
            BottomNavDestinationListener(
                this,
                bottomNavView
            )
        )

        // A null tint list keeps the icons' own colors instead of tinting them by selection state.
        bottomNavView.itemIconTintList = null

        // Returning true always marks the tapped item as selected, even when the basket or
        // favorites tab redirects to the account screen.
        bottomNavView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.homePageDest -> {
                    it.onNavDestinationSelected(navController)
                }

                R.id.categoriesDest -> {
                    // When categories is already the selected item, its stack entry is popped
                    // inclusively first so the tab restarts at its root.
                    if (bottomNavView.selectedItemId != it.itemId) {
                        it.onNavDestinationSelected(navController)
                    } else {
                        navController.popBackStack(R.id.categoriesDest, true)
                        it.onNavDestinationSelected(navController)
                    }
                }

                R.id.basketDest -> {
                    // Any non-empty user id counts as signed in here, unlike the numeric check in
                    // handleDeepLink.
                    if (!ConfigHelper.getUserId(this).isNullOrEmpty()) {
                        openBasket()
                    } else {
                        navController.navigate(R.id.action_global_accountFragment)
                    }
                }

                R.id.favoriteDest -> {
                    if (!ConfigHelper.getUserId(this).isNullOrEmpty()) {
                        navController.navigate(R.id.action_global_favoriteFragment)
                    } else {
                        navController.navigate(R.id.action_global_accountFragment)
                    }
                }

                R.id.accountDest -> {
                    it.onNavDestinationSelected(navController)
                }
            }
            true
        }

        bottomNavView.setOnItemReselectedListener {
            // When categories or account is reselected while the current destination is not the
            // tab's own destination, the back stack is popped through that destination
            // inclusively. Other tabs, and a reselect on the tab's own destination, do nothing.
            if ((it.itemId == R.id.categoriesDest || it.itemId == R.id.accountDest) && (navController.currentDestination != navController.findDestination(
                    it.itemId
                ))
            ) {
                navController.popBackStack(it.itemId, true)
            }
        }

        // Skipped on recreation so a configuration change does not replay the launch link. Later
        // links arrive through onNewIntent.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration from onStart lasts until here, so events still arrive while the activity is
        // stopped. The check avoids unregistering an activity that never reached onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Each new intent is handled at once. getIntent is not replaced, so it still returns the
        // launch intent.
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Tags a home event with the tagging SDK on every resume, not only on first creation.
        Insider.Instance.tagEvent("home_tag").build()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible again, so the check prevents
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Receives counts posted on the default EventBus, including the zero posted by
     * resetSessionState.
     */
    @Subscribe
    fun updateBasketCount(event: CartCountEvent) {
        // The basket count that the "empty the basket?" checks read.
        LcwApplication.startedActivities = event.count
        // Menu index 2 is taken as the basket tab, matching the title order set in onCreate.
        val basketButtonMenuItem =
            requireViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavView).menu.getItem(
                2
            )
        basketButtonMenuItem.apply {
            // A count of zero or below removes the badge instead of showing a number.
            if (event.count > 0) {
                val badge =
                    requireViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(
                        R.id.bottomNavView
                    ).getOrCreateBadge(itemId)
                badge.run {
                    badgeTextColor = Color.WHITE
                    backgroundColor = Color.parseColor("#ff9280")
                    horizontalOffset = 20
                    verticalOffset = 20
                    number = event.count
                }
            } else {
                requireViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavView).removeBadge(
                    itemId
                )
            }
        }
    }

    @Subscribe
    fun updateFavCount(event: FavoriteCountEvent) {
        val favoriteButtonMenuItem =
            requireViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavView).menu.getItem(
                3
            )
        favoriteButtonMenuItem.apply {
            if (event.count > 0) {
                val badge =
                    requireViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(
                        R.id.bottomNavView
                    ).getOrCreateBadge(itemId)
                badge.run {
                    badgeTextColor = Color.WHITE
                    backgroundColor = Color.parseColor("#ff9280")
                    horizontalOffset = 20
                    verticalOffset = 20
                    number = event.count
                }
            } else {
                requireViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavView).removeBadge(
                    itemId
                )
            }
        }
    }

    /**
     * Used for tab taps, shortcuts and links alike, so every basket opening logs the tab-bar cart
     * event and carries PREVIOUS_SCREEN set to deeplink.
     */
    private fun openBasket() {
        AnalyticsEvents.logEvent(
            this,
            "tabbar_shopping_cart",
            Bundle()
        )
        Bundle().apply {
            putString("PREVIOUS_SCREEN", "deeplink")
        }.also {
            navController.navigate(R.id.action_global_basketFragment, it)
        }
    }

    /**
     * Used by onActivityResult for a failed result, with header and body taken from the pop-up
     * model and a localized OK label. ErrorDialog receives an empty lambda.
     */
    fun showNetworkPopUp(it: GenericNetworkPopUp) {
        val okeyPopUp = ErrorDialog(this) {}

        okeyPopUp.titleMessage = it.header
        okeyPopUp.message = it.body
        okeyPopUp.buttonText = AppUtils.getLocalizedStringFromContext(
            this,
            R.string.okey
        )
        okeyPopUp.show()
    }


}
