/*
 * Holds one key and amount pair parsed from JSON by Gson; either part can be null.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AmountByReason(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: Double?
) : Serializable
