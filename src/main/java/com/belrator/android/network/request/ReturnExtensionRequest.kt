/*
 * Bundles an order id with citizenship and personal numbers; every field is mutable and defaults
 * to null.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class ReturnExtensionRequest (
    @SerializedName("citizenshipId") var citizenshipId:String? = null,
    @SerializedName("orderId") var orderId:Int? = null,
    @SerializedName("personalNumber") var personalNumber:String? = null
)
