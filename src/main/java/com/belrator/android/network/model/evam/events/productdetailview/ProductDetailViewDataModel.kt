/*
 * Describes a product-detail-view event for Gson, pairing each property with a JSON key through
 * @SerializedName, so the keys rather than the Kotlin names fix the wire format.
 */
package com.belrator.android.network.model.evam.events.productdetailview

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The currency property travels under the key currencyType, the one place where the Kotlin and
 * JSON names differ. categoryTree accepts any Serializable value, not a fixed type. Prices stay
 * strings while the ids and stock are Int, and every property defaults to null.
 */
data class ProductDetailViewDataModel(
        @SerializedName("eventName")
        var eventName: String? = null,
        @SerializedName("eventTime")
        var eventTime: String? = null,
        @SerializedName("customerId")
        var customerId: String? = null,
        @SerializedName("environmentId")
        var environmentId: String? = null,
        @SerializedName("culture")
        var culture: String? = null,
        @SerializedName("currencyType")
        var currency: String? = null,
        @SerializedName("optionId")
        var optionId: Int? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("colorName")
        var colorName: String? = null,
        @SerializedName("isExhausted")
        var isExhausted: Boolean? = null,
        @SerializedName("categoryTree")
        var categoryTree: Serializable? = null,
        @SerializedName("environmentType")
        var environmentType: String? = null,
        @SerializedName("productId")
        var productId: Int? = null,
        @SerializedName("price")
        var price: String? = null,
        @SerializedName("firstPrice")
        var firstPrice: String? = null,
        @SerializedName("stock")
        var stock: Int? = null,
        @SerializedName("referrer")
        var referrer: String? = null
)
