package com.belrator.android.network.model.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The price a product gets in the basket through a campaign, with the campaign's text.
 */
data class ProductBasketDiscountInfo(
    @SerializedName("discountDescription") val discountDescription: String?,
    @SerializedName("discountedPrice") val discountedPrice: String?,
    @SerializedName("discountedPriceActual") val discountedPriceActual: Double?
) : Serializable
