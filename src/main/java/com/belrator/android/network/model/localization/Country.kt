/*
 * Holds one country record parsed from JSON by Gson, with each property bound to a differently
 * named key through @SerializedName.
 */
package com.belrator.android.network.model.localization

import com.google.gson.annotations.SerializedName

/**
 * Only supportCountryId and shoppingCountry are non-nullable; every other field is nullable, so
 * callers must handle a missing or null value.
 */
data class Country(

    @SerializedName("countryName")
    val supportCountryName: String?,

    @SerializedName("culture")
    val code: String?,

    @SerializedName("selectCountryTitle")
    val selectCountryTitle: String?,

    @SerializedName("languageMessageTitle")
    val languageMessageTitle: String?,

    @SerializedName("regionId")
    val regionId: Int?,

    @SerializedName("countryId")
    val supportCountryId: Int,

    @SerializedName("shoppingCountry")
    val shoppingCountry: Boolean,

    @SerializedName("baseUrl")
    val supportBaseUrl: String?,

    @SerializedName("areaCode")
    val areaCode: String?,

    @SerializedName("id")
    val id: Int?

)
