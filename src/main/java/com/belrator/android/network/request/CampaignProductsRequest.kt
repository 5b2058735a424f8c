/*
 * Carries the query parameters for a campaign product listing, and Gson serializes each property
 * under its SerializedName key, so renaming a property leaves the JSON key unchanged. Every
 * property is nullable and mutable, so callers can adjust a request between pages. By default page
 * starts at 1, both discount flags start at false and everything else starts at null.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Filter

data class CampaignProductsRequest(
    @SerializedName("categoryId") var categoryId: Int? = null,
    @SerializedName("genderId") var genderId: Int? = null,
    @SerializedName("productGroupId") var productGroupId: Int? = null,
    @SerializedName("page") var page: Int? = 1,
    @SerializedName("tagPage") var tagPage: String? = null,
    @SerializedName("campaignName") var campaignName: String? = null,
    @SerializedName("minPrice") var minPrice: Int? = null,
    @SerializedName("maxPrice") var maxPrice: Int? = null,
    @SerializedName("filters") var filters: List<Filter>? = null,
    @SerializedName("sort") var sort: String? = null,
    @SerializedName("filterDiscountedProducts") var filterDiscountedProducts: Boolean? = false,
    @SerializedName("filterDiscountedProductsJustSelected") var filterDiscountedProductsJustSelected: Boolean? = false
) : BaseRequest() {

    /**
     * Shortcut constructor for category listings that always sends genderId, productGroupId,
     * tagPage and campaignName as null. Its page parameter is a non-null Int, so callers must
     * always give a page number.
     */
    constructor(
        categoryId: Int?,
        page: Int,
        sort: String?,
        filters: MutableList<Filter>?,
        filterDiscountedProducts: Boolean?,
        filterDiscountedProductsJustSelected: Boolean?,
        minPrice: Int?,
        maxPrice: Int?
    ) : this(
        categoryId = categoryId, genderId = null, productGroupId = null, page = page, tagPage = null,
        campaignName = null, minPrice = minPrice, maxPrice = maxPrice, filters = filters, sort = sort,
        filterDiscountedProducts = filterDiscountedProducts,
        filterDiscountedProductsJustSelected = filterDiscountedProductsJustSelected
    )
}
