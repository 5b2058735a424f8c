/*
 * Request body pairing a confirmation code with a phone number; phoneAreaCode is sent under its
 * property name.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class ValidatePhoneNumberRequest(
    @SerializedName("confirmationCode")
    val confirmationCode: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    val phoneAreaCode: String?
) : BaseRequest()
