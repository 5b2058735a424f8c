/*
 * Body with the coordinates around which nearby stores are requested.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class NearStoreRequest(
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?
)
