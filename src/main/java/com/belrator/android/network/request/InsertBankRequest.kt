/*
 * Gson request body for adding a bank account, each key fixed by @SerializedName to the property's
 * own name.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so callers pass all six, null allowed.
 */
data class InsertBankRequest(
    @SerializedName("accountOwner")
    val accountOwner: String?,
    @SerializedName("bankAccountId")
    val bankAccountId: Int?,
    @SerializedName("bankId")
    val bankId: Int?,
    @SerializedName("bankName")
    val bankName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("iban")
    val iban: String?

)
