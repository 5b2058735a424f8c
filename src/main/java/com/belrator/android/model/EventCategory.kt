/*
 * Mutable category record mapped by Gson from snake_case keys, holding a nullable id, name and
 * numeric location.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventCategory(
        @SerializedName("category_id")
        var category_id: Int?,
        @SerializedName("category_name")
        var category_name: String?,
        @SerializedName("location")
        var location: Int?
): Serializable
