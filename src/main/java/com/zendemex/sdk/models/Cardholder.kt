/*
 * Holds a cardholder's contact and address fields, all nullable and defaulting to null. It is
 * Serializable, so it can be put into a Bundle.
 */
package com.zendemex.sdk.models

import java.io.Serializable

data class Cardholder(
    val cardholderAddress: String? = null,
    val cardholderCity: String? = null,
    val cardholderCountry: String? = null,
    val cardholderCountryCode: String? = null,
    val cardholderEmail: String? = null,
    val cardholderName: String? = null,
    val cardholderPhone: String? = null,
    val cardholderSurname: String? = null,
    val cardholderZipCode: String? = null
) : Serializable
