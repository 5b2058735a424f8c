/*
 * Holds a single non-null text read from the JSON text key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class OptionalTitle(
    @SerializedName("text")
    val text: String
)
