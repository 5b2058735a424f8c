/*
 * Mutable address record with all fields nullable, mapped by Gson; the property City maps to the
 * lowercase JSON key city.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventAddress(
        @SerializedName("address_title")
        var address_title: String?,
        @SerializedName("city")
        var City: String?,
        @SerializedName("country")
        var country: String?,
        @SerializedName("address_type")
        var address_type: String?
): Serializable
