/*
 * Gson-mapped quick filter entry holding its name, id, and the sorting options and filters it
 * offers, kept Serializable for passing whole.
 */
package com.belrator.android.network.model.product

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QuickFilterOption(
    @SerializedName("quickFilterName") val quickFilterName: String?,
    @SerializedName("sortingOptions") val sortingOptions: List<SortingOption>,
    @SerializedName("filters") val filters: List<Filter>,
    @SerializedName("id") val id: Int?,
) : Serializable
