/*
 * Gson response body holding three order contract texts: the order summary, the agreement and the
 * illuminating text, each a plain string.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class GetOrderContractEntity(

        @SerializedName("orderSummaryInfo")
        val orderSummaryInfo: String,

        @SerializedName("agreementInfo")
        val agreementInfo: String,

        @SerializedName("illuminatingText")
        val illuminatingText: String) : BaseEntity()
