/*
 * Holds refund plan data parsed from JSON by Gson: a nullable list of RefundPlan entries and a
 * template string.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object also needs each RefundPlan to be Serializable.
 */
data class DetailRefundPlan(
    @SerializedName("refundPlanList")
    val refundPlanList: List<RefundPlan>?,
    @SerializedName("template")
    val template: String?
) : Serializable
