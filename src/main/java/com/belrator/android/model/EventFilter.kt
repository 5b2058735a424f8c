/*
 * Filter record pairing a nullable filter name with a nullable list of selected values, mapped by
 * Gson.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventFilter(
        @SerializedName("filter_name")
        var filter_name: String?,
        @SerializedName("selected_filter")
        var selected_filter: List<String>?
): Serializable
