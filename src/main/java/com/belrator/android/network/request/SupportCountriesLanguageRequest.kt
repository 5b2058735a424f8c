/*
 * Sends one support country id, serialized under the JSON key countryId.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class SupportCountriesLanguageRequest(
    @SerializedName("countryId")
    val supportCountryId: Int
)
