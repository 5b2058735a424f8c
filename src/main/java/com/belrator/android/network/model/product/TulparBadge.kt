/*
 * Gson-mapped badge carrying only a nullable icon URL, kept Serializable.
 */
package com.belrator.android.network.model.product

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TulparBadge(
    @SerializedName("iconUrl")
    val iconUrl: String?,
) : Serializable
