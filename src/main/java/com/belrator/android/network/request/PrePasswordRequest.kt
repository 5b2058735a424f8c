/*
 * Body pairing the e-mail with the old password, which is serialised under the key password.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class PrePasswordRequest(
    @SerializedName("email") val email: String?,
    @SerializedName("password") val oldPassword: String?
)
