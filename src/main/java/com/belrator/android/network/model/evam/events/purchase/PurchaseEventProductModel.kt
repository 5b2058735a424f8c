/*
 * Describes one purchased item within a purchase event's productList, with Gson JSON keys taken
 * from SerializedName.
 */
package com.belrator.android.network.model.evam.events.purchase

import com.google.gson.annotations.SerializedName

/**
 * The currency property is written under the JSON key currencyType, and discountedPrice is a
 * String while price is a Double.
 */
data class PurchaseEventProductModel(

        @SerializedName("productId")
        var productId: Int? = null,

        @SerializedName("optionId")
        var optionId: Int? = null,

        @SerializedName("currencyType")
        var currency: String? = null,

        @SerializedName("price")
        var price: Double? = null,

        @SerializedName("quantity")
        var quantity: Int? = null,

        @SerializedName("discountedPrice")
        var discountedPrice: String? = null
)
