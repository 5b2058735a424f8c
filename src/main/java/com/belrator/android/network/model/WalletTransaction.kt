/*
 * One wallet movement. The amount and date are kept as the service's strings, and nothing here
 * parses them.
 */
package com.belrator.android.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalletTransaction(
    @SerializedName("amount") val amount: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("transactionDate") val transactionDate: String?
) : Serializable
