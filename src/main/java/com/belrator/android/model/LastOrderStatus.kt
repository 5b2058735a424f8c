/*
 * Describes an order's latest shipment and order status, read from camelCase JSON keys by Gson and
 * passable via Java serialization.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Statuses arrive as both numeric ids and text; any absent key stays null.
 */
data class LastOrderStatus(
    @SerializedName("shipmentNo")
    var shipmentNo: String?,
    @SerializedName("shippingListStatus")
    var shippingListStatus: Int?,
    @SerializedName("shippingListStatusDescription")
    var shippingListStatusDescription: String?,
    @SerializedName("orderDate")
    var orderDate: String?,
    @SerializedName("orderNumber")
    var orderNumber: String?,
    @SerializedName("orderStatusId")
    var orderStatusId: Int?,
    @SerializedName("orderStatusText")
    var orderStatusText: String?,
    @SerializedName("orderId")
    var orderId: Int?,
) : Serializable
