/*
 * Gson request body naming an order and a shipping list by both id and number.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so there is no generated equals or copy; defaults are 0 for
 * ids, empty orderNumber, null shippingListNo and searchType 8.
 */
class InvoiceRequest(

    @SerializedName("orderId")
    var orderId: Int = 0,
    @SerializedName("orderNumber")
    var orderNumber: String? = "",
    @SerializedName("shippingListId")
    var shippingListId: Int = 0,
    @SerializedName("shippingListNo")
    var shippingListNo: String? = null,
    @SerializedName("searchType")
    var searchType: Int = 8

)
