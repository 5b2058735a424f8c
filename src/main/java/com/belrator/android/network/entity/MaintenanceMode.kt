/*
 * Serializable maintenance state read by Gson: a nullable enabled flag and nullable display
 * messages.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MaintenanceMode(
    @SerializedName("messages")
    var messages: MaintenanceModeMessages?,
    @SerializedName("enabled")
    var enabled: Boolean?
) : Serializable
