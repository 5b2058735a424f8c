/*
 * Maps a sub-category's id, name and location from JSON through Gson; Serializable for Java
 * serialization.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EventSubCategory(
    @SerializedName("sub_category_id")
    var sub_category_id: Int?,
    @SerializedName("sub_category_name")
    var sub_category_name: String?,
    @SerializedName("location")
    var location: Int?
) : Serializable
