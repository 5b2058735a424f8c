/*
 * Holds one product filter group parsed by Gson, with its selectable items.
 */
package com.belrator.android.network.model.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only justSelected and filterItems are var, so they can change after parsing; filterItems is
 * non-null in Kotlin, although Gson can still leave it null.
 */
data class Filter(
    @SerializedName("displayOrder") val displayOrder: Int?,
    @SerializedName("filterType") val filterType: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("justSelected") var justSelected: Boolean?,
    @SerializedName("filterId") val filterId: String?,
    @SerializedName("instanceType") val instanceType: String?,
    @SerializedName("filterItems") var filterItems: List<FilterItem>,
    @SerializedName("removeFromRequest") val removeFromRequest: Boolean?
): Serializable
