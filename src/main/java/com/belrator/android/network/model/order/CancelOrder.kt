/*
 * Holds the parsed response to an order cancellation: a message, an email and the order's details.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

/**
 * The JSON key really is spelled "succesMessage", so it must stay as it is to match the field the
 * server sends.
 */
data class CancelOrder(
    @SerializedName("succesMessage") val succesMessage: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("orderDetail") val orderDetail: OrderDetail
)
