/*
 * Zip code lookup row with city, district and zone ids and their names, all nullable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null and is a var, so callers can fill in or change fields after
 * parsing.
 */
data class ZipCodeEntity(
    @SerializedName("cityId")
    var cityId: Int? = null,

    @SerializedName("cityName")
    var cityName: String? = null,

    @SerializedName("districtId")
    var districtId: Int? = null,

    @SerializedName("districtName")
    var districtName: String? = null,

    @SerializedName("zoneId")
    var zoneId: Int? = null,

    @SerializedName("zipCode")
    var zipCode: String? = null,

    @SerializedName("zoneName")
    var zoneName: String? = null
)
