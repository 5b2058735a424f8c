/*
 * Carries the body of a product-listing query, which Gson serializes under the keys given in each
 * SerializedName annotation. The primary constructor takes every field. The secondary constructors
 * fill a subset and pass null for the rest, or false for the discount flags in one case. Because
 * page, sort, filters and several flags are var, a caller can change them after construction.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.EventDataModel
import com.belrator.android.network.model.product.Filter

/**
 * email, minPrice and maxPrice default to null. universalLinkUrl is sent under the key url.
 */
class ProductsRequest(
    @SerializedName("categoryId") val categoryId : Int?,
    @SerializedName("page") var page : Int?,
    @SerializedName("sort") var sort : String?,
    @SerializedName("filters") var filters : List<Filter>?,
    @SerializedName("email") var email : String? = null,
    @SerializedName("filterDiscountedProducts") var filterDiscountedProducts : Boolean?,
    @SerializedName("filterDiscountedProductsJustSelected") var filterDiscountedProductsJustSelected : Boolean?,
    @SerializedName("searchText") val searchText:String?,
    @SerializedName("guidKey") val guidKey : String?,
    @SerializedName("guidValue") val guidValue : String?,
    @SerializedName("deeplinkRequestType") var deeplinkRequestType : String?,
    @SerializedName("eventData") var eventData : EventDataModel?,
    @SerializedName("url") var universalLinkUrl : String?,
    @SerializedName("minPrice") var minPrice :Int? = null,
    @SerializedName("maxPrice") var maxPrice :Int? = null,

    ) : BaseRequest() {
    /**
     * Arguments reach the primary constructor by position, so this constructor's searchText fills
     * minPrice and url fills maxPrice. For example, searchText 100 and url 500 give minPrice 100
     * and maxPrice 500, while the primary searchText, email, guidKey, deeplinkRequestType,
     * eventData and universalLinkUrl stay null.
     */
    constructor(
        categoryId : Int?,
        page : Int,
        sort : String?,
        guidValue : String?,
        filters : List<Filter>?,
        filterDiscountedProducts : Boolean?,
        filterDiscountedProductsJustSelected : Boolean?,
        searchText : Int?,
        url : Int?
    ) : this(
        categoryId,
        page,
        sort,
        filters,
        null,
        filterDiscountedProducts,
        filterDiscountedProductsJustSelected,
        null,
        null,
        guidValue,
        null,
        null,
        null,
        searchText,
        url
    )

    /**
     * Both discount flags are set to false rather than null, and minPrice and maxPrice keep their
     * null defaults.
     */
    constructor(
        categoryId : Int?,
        page : Int,
        sort : String?,
        guidValue : String?,
        filters : List<Filter>?,
        universalLinkUrl : String?
    ) : this(
        categoryId,
        page,
        sort,
        filters,
        null,
        false,
        false,
        null,
        null,
        guidValue,
        null,
        null,
        universalLinkUrl
    )


    /**
     * Only the nine-parameter constructor above accepts these nine arguments, so the result has
     * page 1 and null everywhere else, including both discount flags.
     */
    constructor() : this(
        null,
        1,
        null,
        null,
        null,
        null,
        null,
        null,
        null

    )
}
