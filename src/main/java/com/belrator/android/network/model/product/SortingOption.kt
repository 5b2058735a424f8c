/*
 * Gson-mapped sorting choice with key, value, selection message and id, all nullable, kept
 * Serializable.
 */
package com.belrator.android.network.model.product

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SortingOption(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("selectedMessage") val selectedMessage: String?,
    @SerializedName("id") val id: Int?,
) : Serializable
