/*
 * Body sending a phone number together with a confirmation code.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class ValidatePasswordRequest(
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("confirmationCode") val confirmationCode: String?
)
