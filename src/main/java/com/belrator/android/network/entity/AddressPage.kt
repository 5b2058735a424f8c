/*
 * Carries address page settings: a base type, a zip code flag and three regex patterns kept as
 * strings.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * isZipCodeEnabled defaults to false and billingAddressTextRegex to an empty string, unlike the
 * null defaults elsewhere.
 */
data class AddressPage(

    @SerializedName("baseType") var baseType: String? = null,
    @SerializedName("isZipCodeEnabled") var isZipCodeEnabled: Boolean? = false,
    var billingAddressTextRegex: String? = "",
    var nameSurnameRegex: String? = null,
    var addressLenghtRegex: String? = null
)
