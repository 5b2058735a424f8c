/*
 * Body naming the city and district whose neighborhoods are requested.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class NeighborhoodRequest(
    @SerializedName("cityId") val cityId: Int?,
    @SerializedName("districtId") val districtId: Int?
)
