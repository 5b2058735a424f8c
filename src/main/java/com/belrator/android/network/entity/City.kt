/*
 * Maps a city JSON object through Gson, each property bound to the same-named key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("cityId") val cityId: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("selected") val selected: Boolean
)
