/*
 * Gson response model for a debit request, holding the approval flag, oid, redirect URL and form,
 * related payment request ids and threeDCompleteRequestDelay, plus BaseEntity's fields.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class DebitEntity(
    @SerializedName("isApproved")
    val isApproved: Boolean,
    @SerializedName("oid")
    val oid: String,
    @SerializedName("redirectUrl")
    val redirectUrl: String,
    @SerializedName("redirectForm")
    val redirectForm: String,
    @SerializedName("releatedPaymentRequestIds")
    val releatedPaymentRequestIds: List<ReleatedPaymentRequestId>,
    @SerializedName("threeDCompleteRequestDelay")
    val threeDCompleteRequestDelay: Int
) : BaseEntity()
