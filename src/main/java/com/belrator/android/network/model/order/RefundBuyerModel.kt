/*
 * Buyer details for a refund, read from JSON. The null defaults also give Kotlin a no-argument
 * constructor.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

data class RefundBuyerModel(
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("citizenshipId")
    var citizenshipId: String? = null,

    @SerializedName("placeHolderText")
    var placeHolderText: String? = null,
)
