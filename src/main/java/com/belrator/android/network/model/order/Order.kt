/*
 * Maps one order summary from JSON through Gson, using the keys named in the annotations.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves null behind. grandTotal is kept as a String, so
 * it holds whatever text the server sends.
 */
data class Order(
    @SerializedName("orderDate")
    val orderDate: String?,
    @SerializedName("orderId")
    val orderId: Int?,
    @SerializedName("orderNumber")
    val orderNumber: String?,
    @SerializedName("orderStatus")
    val orderStatus: String?,
    @SerializedName("grandTotal")
    val grandTotal: String?,
    @SerializedName("orderStatusMessage")
    val orderStatusMessage: String?,
    @SerializedName("deliveryMethodId")
    val deliveryMethodId: Int?
)
