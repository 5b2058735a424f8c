/*
 * Describes one bank entry as Gson parses it from JSON, with each property bound to its JSON key
 * by @SerializedName; BankListEntity carries a list of these.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("bankCode")
    val bankCode: String,
    @SerializedName("bankId")
    val bankId: Int,
    @SerializedName("bankName")
    val bankName: String,
    @SerializedName("countryId")
    val countryId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("recordDate")
    val recordDate: String,
    @SerializedName("status")
    val status: StatusX
)
