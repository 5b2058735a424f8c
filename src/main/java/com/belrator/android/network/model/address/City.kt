/*
 * A city with both cityId and id, each read from its own key; either may be null.
 */
package com.belrator.android.network.model.address

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class City(
    @SerializedName("cityId") val cityId: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
) : Serializable
