/*
 * Sends new shipping and billing address ids for one order, and all three ids are required
 * non-null Ints.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class SaleOrderUpdateRequest(
    @SerializedName("orderId")
    val orderId: Int,

    @SerializedName("shippingAddressId")
    val shippingAddressId: Int,

    @SerializedName("billingAddressId")
    val billingAddressId: Int
)
