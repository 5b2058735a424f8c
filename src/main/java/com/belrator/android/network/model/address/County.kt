/*
 * A county read from JSON. selected is its only var, so the picked state can change after parsing
 * while the other fields stay fixed.
 */
package com.belrator.android.network.model.address

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class County(
    @SerializedName("countyId") val countyId: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("selected") var selected: Boolean?
) : Serializable
