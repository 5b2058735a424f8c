/*
 * Maps a county record from JSON; it is Java-serializable, and id may be null.
 */
package com.belrator.android.network.model.warehouse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class County(
    @SerializedName("countyId")
    val countyId: Int,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String
) : Serializable
