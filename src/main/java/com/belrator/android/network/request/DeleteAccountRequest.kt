/*
 * Holds the email and password sent as JSON when deleting an account.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequest(
    @SerializedName("email")
    val email: String?,
    @SerializedName("password")
    val password: String?
)
