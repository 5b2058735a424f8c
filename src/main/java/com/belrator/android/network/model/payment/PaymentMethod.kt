/*
 * Maps one payment option from JSON through Gson; a missing key leaves its field null.
 */
package com.belrator.android.network.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("status") val status : String?,
    @SerializedName("title") val title : String?,
    @SerializedName("type") var type : String?,
    @SerializedName("wireDescList") val wireDescList : List<String>?,
    @SerializedName("wireTotalText") val wireTotalText : String?,
    @SerializedName("wireDescTitle") val wireDescTitle :String?
)
