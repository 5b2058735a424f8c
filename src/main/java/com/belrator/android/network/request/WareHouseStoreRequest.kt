/*
 * Request body locating stores by county, city and optional neighborhood.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * neighborhoodId and isNeighborhoodActive go out as districtId and isDistrictActive, defaulting to
 * 0 and false.
 */
data class WareHouseStoreRequest(
    @SerializedName("countyId")
    var countyId: Int?,
    @SerializedName("cityId")
    var cityId: Int?,
    @SerializedName("districtId")
    var neighborhoodId: Int?=0,
    @SerializedName("isDistrictActive")
    var isNeighborhoodActive: Boolean=false
)
