/*
 * Holds the city, county, district and delivery method ids sent as a JSON body, with Gson taking
 * each key from its annotation.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * neighborhoodId is sent under the key districtId, and isDistrictActive is false unless set.
 */
data class CustomerAddressByFastDeliveryRequest(
    @SerializedName("cityId")
    val cityId: Int,
    @SerializedName("countyId")
    val countyId: Int,
    @SerializedName("deliveryMethod")
    val deliveryMethod: Int,
    @SerializedName("districtId")
    val neighborhoodId: Int,
    @SerializedName("isDistrictActive")
    val isDistrictActive: Boolean = false
)
