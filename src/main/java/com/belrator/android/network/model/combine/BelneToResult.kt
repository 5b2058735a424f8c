/*
 * Parsed result payload: header image URL, sharing URL, product count and product list.
 */
package com.belrator.android.network.model.combine

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Product
import java.io.Serializable

/**
 * The count and the list come from separate keys, so they need not agree.
 */
data class BelneToResult(
    @SerializedName("belneToHeaderImageUrl") val belneToHeaderImageURL: String? = null,
    @SerializedName("combineProductItemCount") val combineProductItemCount: Int? = null,
    @SerializedName("combineSharingUrl") val combineSharingURL: String? = null,
    @SerializedName("combineProducts") val combineProducts: List<Product>? = null
) : Serializable
