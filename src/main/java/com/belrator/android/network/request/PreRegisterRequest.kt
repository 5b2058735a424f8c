/*
 * Holds pre-registration contact data; only logDate and phoneAreaCode accept null.
 */
package com.belrator.android.network.request

data class PreRegisterRequest(
    val email: String,
    val phoneNumber: String,
    val logDate: String?,
    val phoneAreaCode: String?
)
