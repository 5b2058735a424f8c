/*
 * Gson request body for saving an IBAN with bank and owner details; every field has a default, so
 * an empty instance can be filled in later through its var setters.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class InsertIbanRequest(

    @SerializedName("accountOwner")
    var accountOwner: String? = null,
    @SerializedName("bankId")
    var bankId: Int? = null,
    @SerializedName("iban")
    var iban: String? = null,
    @SerializedName("accountFatherName")
    var accountFatherName: String? = null,
    @SerializedName("taxNumber")
    var taxNumber: String? = null,
    @SerializedName("bankName")
    var bankName: String? = null,
    @SerializedName("accountNumber")
    var accountNumber: String? = null,
    var bankCountryId: Int? = 0,
    var bankCode: String? = null
)
