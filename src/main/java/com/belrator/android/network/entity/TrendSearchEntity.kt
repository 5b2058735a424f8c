/*
 * Gson-parsed trending search entry that can also be passed through Java serialization.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so a key missing from the JSON keeps 0 or empty text, while an
 * explicit JSON null still gives null.
 */
class TrendSearchEntity (
    @SerializedName("displayOrder")
    val displayOrder: Int? = 0,

    @SerializedName("frequencyCount")
    val frequencyCount: Int? = 0,

    @SerializedName("originalQuery")
    val originalQuery: String? = "",

    @SerializedName("trendSearchId")
    val trendSearchId: Int? = 0
): Serializable
