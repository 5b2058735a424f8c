/*
 * Add-to-cart body. Quantity is the only required value; product, color and size may be null, and
 * Gson by default leaves null values out of the JSON.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class AddToCartRequest(
    @SerializedName("productId") val productId: Int?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("colorId") val colorId: Int?,
    @SerializedName("sizeId") val sizeId: Int?
)
