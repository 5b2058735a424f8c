/*
 * Request body for a category's product list, whose JSON keys come from the SerializedName
 * annotations.
 */
package com.belrator.android.network.request

import com.belrator.android.network.model.product.Filter
import com.google.gson.annotations.SerializedName

/**
 * The product list of one category, with the filters, sort and price range chosen on it.
 */
class AllProductsRequest(
    @SerializedName("categoryId") val categoryId: Int?,
    @SerializedName("inStockOnly") val inStockOnly: Boolean?
) : BaseRequest() {
    /**
     * Paging, sort and filters all start null. Gson by default omits null fields, so only the
     * values a caller sets are sent.
     */
    @SerializedName("page") var page: Int? = null
    @SerializedName("sort") var sort: String? = null
    @SerializedName("filters") var filters: List<Filter>? = null
    /**
     * The discount flag and its just-selected companion are separate keys and are set
     * independently.
     */
    @SerializedName("filterDiscountedProducts") var filterDiscountedProducts: Boolean? = null
    @SerializedName("filterDiscountedProductsJustSelected") var filterDiscountedProductsJustSelected: Boolean? = null
    /**
     * Price bounds are whole numbers, and a null bound leaves that key out of the body.
     */
    @SerializedName("minPrice") var minPrice: Int? = null
    @SerializedName("maxPrice") var maxPrice: Int? = null
    @SerializedName("email") var email: String? = null
}
