/*
 * Gson maps the "supportCountries" JSON array onto countries, parsing its items as
 * SupportedCountry rather than Country.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.localization.SupportedCountry

data class CountriesResponse(
        @SerializedName("supportCountries")
        var countries: List<SupportedCountry>
) : BaseEntity()
