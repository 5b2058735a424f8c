/*
 * Wraps the one bank account id sent as JSON to remove it.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class DeleteIbanBankRequest(
    @SerializedName("bankAccountId")
    val bankAccountId: Int
)
