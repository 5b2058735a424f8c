/*
 * Holds a product search's text, page, sort order, filters and price range for Gson serialization.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Filter

data class SearchProductsRequest(
    val searchText: String?,
    val page: Int?,
    val sort: String?,
    var filters: List<Filter>?,
    var email: String?,
    @SerializedName("minPrice")
    var minPrice: Int? = null,
    @SerializedName("maxPrice")
    var maxPrice: Int? = null
) : BaseRequest() {
    /**
     * The no-argument form starts at page 1 and leaves every other field null.
     */
    constructor() : this(null, 1, null, null, null, null, null)
}
