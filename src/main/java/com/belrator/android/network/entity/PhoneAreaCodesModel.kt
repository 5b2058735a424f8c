/*
 * Describes one country's dialing prefix and its phone-number validation pattern.
 */
package com.belrator.android.network.entity

data class PhoneAreaCodesModel(
    val countryCode: String,
    val countryId: Int,
    val countryName: String,
    val phoneAreaCode: String,
    val phoneRegex: String
)
