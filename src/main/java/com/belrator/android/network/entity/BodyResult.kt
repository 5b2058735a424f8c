/*
 * Gson model holding three nullable body size result strings, Serializable for Java serialization.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BodyResult(
    @SerializedName("bodySizeResult1")
    val bodySizeResult1: String?,
    @SerializedName("bodySizeResult2")
    val bodySizeResult2: String?,
    @SerializedName("bodySizeResult3")
    val bodySizeResult3: String?
) : Serializable
