/*
 * Request body carrying a city ID, which may be null.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class WareHouseCountiesRequest(
    @SerializedName("cityId")
    var cityId: Int?
)
