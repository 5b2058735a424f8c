/*
 * Maps a city record from JSON; only cityId is non-nullable, and Serializable lets instances go
 * through Java serialization.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class City(
    @SerializedName("cityId")
    val cityId: Int,
    @SerializedName("createDate")
    val createDate: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("updateDate")
    val updateDate: String?
) : Serializable
