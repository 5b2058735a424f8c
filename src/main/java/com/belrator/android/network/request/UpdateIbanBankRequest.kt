/*
 * Request body with a bank account's owner, bank, IBAN and tax details, serialized by Gson.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * bankCountryId and bankCode have no annotation, so Gson uses their property names; bankCountryId
 * starts at 0, not null.
 */
data class UpdateIbanBankRequest(
    @SerializedName("accountOwner")
    val accountOwner: String?,
    @SerializedName("bankId")
    val bankId: Int?,
    @SerializedName("iban")
    val iban: String?,
    @SerializedName("bankAccountId")
    val bankAccountId: Int?,
    @SerializedName("accountFatherName")
    val accountFatherName: String?,
    @SerializedName("taxNumber")
    val taxNumber: String?,
    @SerializedName("bankName")
    var bankName: String? = null,
    @SerializedName("accountNumber")
    var accountNumber: String? = null,
    var bankCountryId : Int? = 0 ,
    var bankCode : String? = null
)
