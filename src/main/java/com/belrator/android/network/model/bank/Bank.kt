/*
 * Holds a bank record read from JSON by Gson, with its status nested as a StatusBank object.
 */
package com.belrator.android.network.model.bank

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "status" is read into the property statusBank.
 */
data class Bank(
        @SerializedName("bankCode")
        val bankCode: Int?,
        @SerializedName("bankId")
        val bankId: Int?,
        @SerializedName("bankName")
        val bankName: String?,
        @SerializedName("countryId")
        val countryId: String?,
        @SerializedName("recordDate")
        val recordDate: String?,
        @SerializedName("status")
        val statusBank: StatusBank?,
        @SerializedName("id")
        val id: Int?
)
