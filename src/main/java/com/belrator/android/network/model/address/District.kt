/*
 * A district with its own id and a streetId, each read from its own JSON key.
 */
package com.belrator.android.network.model.address

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class District(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("streetId") val streetId: Int?
) : Serializable
