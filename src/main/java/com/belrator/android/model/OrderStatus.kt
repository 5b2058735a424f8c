/*
 * Describes an order's status as Gson reads it from JSON keys of the same names, including whether
 * payment is still awaited and where to pay.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so readers must handle null and may change values after
 * parsing.
 */
data class OrderStatus(
        @SerializedName("orderId") var orderId: Int?,
        @SerializedName("customerId") var customerId: String?,
        @SerializedName("customerFullName") var customerFullName: String?,
        @SerializedName("orderStatusId") var orderStatusId : Int?,
        @SerializedName("title") var title:String?,
        @SerializedName("subtitle") var subtitle:String?,
        @SerializedName("isWaitingForPayment") var isWaitingForPayment : Boolean?,
        @SerializedName("waitingForPaymentUrl") var waitingForPaymentUrl: String?
)
