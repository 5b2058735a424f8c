/*
 * Gson request body that carries an optional geoblocking type under the key "geoblockingType".
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class GeoBlockingRequest (
    @SerializedName("geoblockingType")
    var geoBlockingType:Int?= null
)
