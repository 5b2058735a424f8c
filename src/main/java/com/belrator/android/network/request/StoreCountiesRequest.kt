/*
 * Body naming the city whose store counties are requested.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class StoreCountiesRequest(
    @SerializedName("cityId") val cityId: Int?
)
