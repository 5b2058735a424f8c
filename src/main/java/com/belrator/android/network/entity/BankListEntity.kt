/*
 * Pairs the list of Bank objects that Gson reads from JSON with a response Status.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class BankListEntity(
    @SerializedName("bankList")
    val bankList: List<Bank>,
    @SerializedName("status")
    val status: Status
)
