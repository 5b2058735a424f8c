/*
 * Sends email and password, which Gson writes under those same JSON keys.
 */
package com.belrator.android.network.model.profil

import com.google.gson.annotations.SerializedName

data class LoginRequestModel(
    @SerializedName("email")
    val email: String?,
    @SerializedName("password")
    val password: String?,
)
