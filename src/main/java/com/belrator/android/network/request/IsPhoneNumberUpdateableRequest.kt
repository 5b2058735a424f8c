/*
 * Gson request body carrying a phone number, its area code and a confirmation code.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class IsPhoneNumberUpdateableRequest(
    @SerializedName("activationCode")
    val confirmationCode: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    val phoneAreaCode: String?
) : BaseRequest()
