/*
 * Gson fills these mutable fields from the annotated JSON keys: the default region, country and
 * country-code ids, plus the list of supported Country entries.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.localization.Country

data class CountriesEntity(

        @SerializedName("defaultRegionId")
        var defaultRegionId: String,

        @SerializedName("defaultCountryId")
        var defaultCountryId: String,

        @SerializedName("defaultCountryCode")
        var defaultCountryCode: String,

        @SerializedName("supportCountries")
        var supportCountries: List<Country>
) : BaseEntity()
