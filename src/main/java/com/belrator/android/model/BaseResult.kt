package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Whether a code or password was accepted, with the service's message.
 */
data class BaseResult(
    @SerializedName("isConfirmed") val isConfirmed: Boolean?,
    @SerializedName("message") val message: String?
) : Serializable
