/*
 * Carries one price record filled by Gson from the annotated JSON keys, every property nullable.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only firstPrice and price are var and can be reassigned after parsing; originalFirstPrice reads
 * the key originalfirstPrice, lowercase f, and the original amounts are Doubles while the other
 * prices and ratios are strings.
 */
data class Price(
        @SerializedName("discountRatio")
        val discountRatio: String?,
        @SerializedName("firstPrice")
        var firstPrice: String?,
        @SerializedName("installmentPrice")
        val installmentPrice: String?,
        @SerializedName("originalInstallmentPrice")
        val originalInstallmentPrice: Double?,
        @SerializedName("originalfirstPrice")
        val originalFirstPrice: Double?,
        @SerializedName("originalPrice")
        val originalPrice: Double?,
        @SerializedName("regionId")
        val regionId: Int?,
        @SerializedName("regionTaxId")
        val regionTaxId: Int?,
        @SerializedName("taxIncluded")
        val taxIncluded: Boolean?,
        @SerializedName("taxRatio")
        val taxRatio: String?,
        @SerializedName("taxTypeId")
        val taxTypeId: Int?,
        @SerializedName("price")
        var price: String?
): Serializable
