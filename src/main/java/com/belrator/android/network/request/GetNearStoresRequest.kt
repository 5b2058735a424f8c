/*
 * Gson request body that looks up stores near a city and county.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class GetNearStoresRequest (
    @SerializedName("UNSELECTED")var UNSELECTED:Int = -1,
    @SerializedName("cityId")var cityId:Int?,
    @SerializedName("countyId")var countyId:Int?
) {
    /**
     * The no-argument constructor sets UNSELECTED to -1 and leaves the city and county null.
     */
    constructor() : this(-1, null, null)
}
