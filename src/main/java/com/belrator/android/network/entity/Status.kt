/*
 * Gson reads a JSON status object's "code" and "message" into these properties.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
