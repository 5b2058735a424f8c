/*
 * Gson reads one string pair from the JSON "key" and "value" fields.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class StatusX(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
