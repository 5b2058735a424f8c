/*
 * Sends a confirmation code together with the phone number and its area code, and it extends
 * BaseRequest.
 */
package com.belrator.android.network.request

data class ConfirmPhoneNumberRequest(
    val confirmationCode: String?,
    val phoneNumber: String?,
    val phoneAreaCode: String?,
) : BaseRequest()
