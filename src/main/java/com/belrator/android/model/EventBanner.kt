/*
 * Mutable banner record mapped by Gson from snake_case keys, with a nullable position number, name
 * and type.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventBanner(
        @SerializedName("banner_position")
        var banner_position: Int?,
        @SerializedName("banner_name")
        var banner_name: String?,
        @SerializedName("banner_type")
        var banner_type: String?
): Serializable
