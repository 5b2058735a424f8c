/*
 * Status record Gson fills from the JSON keys code and message; either may be null.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseStatus(
        @SerializedName("code")
        val code: Int?,
        @SerializedName("message")
        val message: String?
): Serializable
