/*
 * Mutable main-category record Gson maps from snake_case keys, with the same nullable id, name and
 * location shape as EventCategory.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventMainCategory(
        @SerializedName("main_category_id")
        var main_category_id: Int?,
        @SerializedName("main_category_name")
        var main_category_name: String?,
        @SerializedName("location")
        var location: Int?
): Serializable
