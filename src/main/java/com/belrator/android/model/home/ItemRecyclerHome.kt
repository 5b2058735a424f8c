/*
 * Holds the data for one row of a home screen list, and `id` tells which kind of row it is. The
 * primary constructor assigns every field. Each secondary constructor fixes `id` to one code,
 * fills only the fields for that row kind and passes null for the rest. The codes are 1 welcome, 2
 * banner, 3 search, 4 showcase, 5 category, 6 warehouse list, 7 warehouse name, 8 barcode and 9
 * horizontal banner. A final constructor takes its code from a `HomeItemType`. So a reader must
 * first check `id` to know which nullable fields carry data.
 */
package com.belrator.android.model.home

import app.callbacks.AnalyticsTracker
import app.callbacks.BannerCallback
import app.callbacks.BannerHandler
import app.callbacks.HomeAction
import app.callbacks.GetNowListener
import app.callbacks.HomeActions
import app.callbacks.HomeEventHandler
import app.callbacks.SearchViewModel2
import app.callbacks.StoreViewModel
import app.home.banners.HomeItemType
import com.belrator.android.network.model.banner.Banner
import com.belrator.android.network.model.banner.HorizontalShowCaseBanner
import com.belrator.android.network.model.banner.OmniBanner
import com.belrator.android.network.model.banner.ShowCaseBanner
import com.belrator.android.network.model.category.Category

/**
 * All fields are nullable except `id`, `spanCount` and `isFirstItemInGroup`, so the fields for
 * another row kind stay null rather than empty.
 */
class ItemRecyclerHome {
    /**
     * No constructor sets this flag, so it starts false and can only change by assignment after
     * construction.
     */
    var isFirstItemInGroup: Boolean = false
    /**
     * Fixed per constructor, for example `ItemRecyclerHome(iSearch)` yields 3 and
     * `ItemRecyclerHome(bannerList, iBanner)` yields 2.
     */
    val id: Int
    /**
     * Set only by the code 5 constructor, which also accepts a null category.
     */
    val category: Category?
    val welcomeText: WelcomeText?
    val showCase: ArrayList<ShowCaseBanner>?
    val iShowCaseBanner: AnalyticsTracker?
    private val bannerList: ArrayList<Banner>?
    val iBanner: BannerCallback?
    val iSearch: SearchViewModel2?
    val iCategory: HomeActions?
    val iGetNow: GetNowListener?
    val iselectWareHouse: StoreViewModel?
    val storeName: String?
    val wareHouseList: List<OmniBanner>?
    val isClickCollect: Boolean?
    val isUrgentModeActive: Boolean?
    val iBarcode: HomeAction?
    var spanCount: Int
    /**
     * Set only through the code 9 constructor, whose three leading booleans are ignored and serve
     * only to keep its signature distinct.
     */
    val horizontalBannerList: ArrayList<HorizontalShowCaseBanner>?
    val iHorizontalBanner: BannerHandler?
    val warehouseListener: HomeEventHandler?
    val warehouseDrawable: Int?

    constructor(id: Int, category: Category?, welcomeText: WelcomeText?,
                showCase: ArrayList<ShowCaseBanner>?, spanCount: Int,
                iShowCaseBanner: AnalyticsTracker?, bannerList: ArrayList<Banner>?,
                iBanner: BannerCallback?, iSearch: SearchViewModel2?, iCategory: HomeActions?,
                iGetNow: GetNowListener?, iselectWareHouse: StoreViewModel?, storeName: String?,
                wareHouseList: List<OmniBanner>?, isClickCollect: Boolean?,
                isUrgentModeActive: Boolean?, iBarcode: HomeAction?,
                horizontalBannerList: ArrayList<HorizontalShowCaseBanner>?,
                iHorizontalBanner: BannerHandler?,
                warehouseListener: HomeEventHandler? = null, warehouseDrawable: Int? = null) {
        // Every secondary constructor passes all 21 arguments by position, so this parameter order
        // must stay aligned with them. For example, the warehouse list constructor puts
        // `wareHouseList` fourteenth and `iGetNow` eleventh.
        this.id = id
        this.category = category
        this.welcomeText = welcomeText
        this.showCase = showCase
        this.iShowCaseBanner = iShowCaseBanner
        this.bannerList = bannerList
        this.iBanner = iBanner
        this.iSearch = iSearch
        this.iCategory = iCategory
        this.iGetNow = iGetNow
        this.iselectWareHouse = iselectWareHouse
        this.storeName = storeName
        // The code 6 constructor takes an `ArrayList`, but it is stored as a read-only `List`
        // view.
        this.wareHouseList = wareHouseList
        this.isClickCollect = isClickCollect
        this.isUrgentModeActive = isUrgentModeActive
        this.iBarcode = iBarcode
        // Kept mutable. Every secondary constructor passes 2 except the category one, which
        // forwards its own `spanCount`.
        this.spanCount = spanCount
        this.horizontalBannerList = horizontalBannerList
        this.iHorizontalBanner = iHorizontalBanner
        this.warehouseListener = warehouseListener
        this.warehouseDrawable = warehouseDrawable
    }

    //WELCOME
    constructor(welcomeText: WelcomeText?) : this(1, null, welcomeText,
            null, 2, null, null, null,
            null, null, null, null, null,
            null, null, null, null,
            null, null, null, null)

    //BANNER
    constructor(bannerList: ArrayList<Banner>, iBanner: BannerCallback) :
            this(2, null, null,
                    null, 2, null, bannerList, iBanner,
                    null, null, null, null, null,
                    null, null, null, null,
                    null, null, null, null)

    //SEARCH
    constructor(iSearch: SearchViewModel2) : this(3, null, null,
            null, 2, null, null, null,
            iSearch, null, null, null, null,
            null, null, null, null,
            null, null, null, null)

    //SHOWCASE
    constructor(showCase: ArrayList<ShowCaseBanner>, iShowCaseBanner: AnalyticsTracker) :
            this(4, null, null,
                    showCase, 2, iShowCaseBanner, null, null,
                    null, null, null, null, null,
                    null, null, null, null,
                    null, null, null, null)

    //CATEGORY
    constructor(category: Category?, spanCount: Int, iCategory: HomeActions?) : this(5, category,
            null, null, spanCount, null, null,
            null, null, iCategory, null, null,
            null, null, null, null, null,
            null, null, null, null)

    //WAREHOUSE LIST
    constructor(wareHouseList: ArrayList<OmniBanner>, iGetNow: GetNowListener) :
            this(6, null, null,
                    null, 2, null, null, null,
                    null, null, iGetNow, null, null,
                    wareHouseList, null, null, null,
                    null, null, null,
                    null)

    //WAREHOUSE NAME
    constructor(storeName: String, isClickCollect: Boolean?, isUrgentModeActive: Boolean?, iSelectWareHouse: StoreViewModel?) : this(7, null, null,
            null, 2, null, null, null,
            null, null, null, iSelectWareHouse, storeName, null,
            isClickCollect, isUrgentModeActive, null, null,
            null, null, null)


    //BARCODE
    constructor(iBarcode: HomeAction?) : this(8, null, null,
            null, 2, null, null, null,
            null, null, null, null, null,
            null, null, null, iBarcode,
            null, null, null, null)

    // HORIZONTAL BANNER; the boolean parameters only keep this signature distinct
    constructor(a: Boolean, b: Boolean, c: Boolean, horizontalBannerList: ArrayList<HorizontalShowCaseBanner>?, iHorizontalBanner: BannerHandler?) : this(9, null, null,
            null, 2, null, null, null,
            null, null, null, null, null,
            null, null, null, null,
            horizontalBannerList, iHorizontalBanner, null, null)

    /**
     * Unlike the others, `id` comes from `warehouseType.code` instead of a literal, and only
     * `warehouseListener` and `warehouseDrawable` are filled in.
     */
    constructor(warehouseType: HomeItemType, warehouseDrawable: Int, warehouseListener: HomeEventHandler) : this(warehouseType.code, null, null,
        null, 2, null, null, null,
        null, null, null, null, null,
        null, null, null, null,
        null, null, warehouseListener, warehouseDrawable)

    /**
     * Exposes the private field read-only. The same list reference is returned, so a caller
     * changing its contents changes this row's list.
     */
    fun getBannerList(): ArrayList<Banner>? {
        return bannerList
    }
}
