/*
 * Holds the sign-up fields Gson sends to register an account; only the last four may be null.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * alertMeWithEmail is sent under the key alertMeWithEMail, whose capitalization differs from the
 * property name.
 */
data class RegisterRequest(
    val email: String,
    val password: String,
    val phoneNumber: String,
    val activationCode: String,
    @SerializedName("alertMeWithEMail")
    val alertMeWithEmail: Boolean,
    val alertMeWithSms: Boolean,
    val alertMeWithCall: Boolean,
    val contract: Boolean,
    val logDate: String?,
    val languageId: Int?,
    val cultureCode: String?,
    val phoneAreaCode: String?
)
