/*
 * Holds one order return as read from JSON by Gson, each property bound to the key named in its
 * @SerializedName. Every property is nullable and mutable, so a missing key simply leaves null.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

data class OrderReturn(
    @SerializedName("expectedRefund")
    var expectedRefund: String?,
    @SerializedName("isCancelable")
    var isCancelable: Boolean?,
    @SerializedName("orderDate")
    var orderDate: String?,
    @SerializedName("orderId")
    var orderId: Int?,
    @SerializedName("orderNumber")
    var orderNumber: String?,
    @SerializedName("retundId")
    var retundId: Int?,
    @SerializedName("returnStatusMessage")
    var returnStatusMessage: String?,
    @SerializedName("refundAmount")
    var refundAmount: String?,
    @SerializedName("returnNumber")
    var returnNumber: String?
)
