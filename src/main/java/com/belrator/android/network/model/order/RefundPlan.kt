/*
 * Describes a refund plan read from JSON: an amount and currency as strings, a breakdown by
 * reason, and a method and a status, each with a description. Serializing it also requires
 * AmountByReason to be Serializable.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RefundPlan(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("amountByReason")
    val amountByReason: List<AmountByReason>?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("refundPlanMethod")
    val refundPlanMethod: String?,
    @SerializedName("refundPlanMethodDescription")
    val refundPlanMethodDescription: String?,
    @SerializedName("refundPlanStatus")
    val refundPlanStatus: String?,
    @SerializedName("refundPlanStatusDescription")
    val refundPlanStatusDescription: String?
) : Serializable
