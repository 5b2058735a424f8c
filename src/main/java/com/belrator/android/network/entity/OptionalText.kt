/*
 * Pairs a status flag with optional text, and is Serializable through java.io serialization.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptionalText(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("text")
    val text: String? = ""
) : Serializable
