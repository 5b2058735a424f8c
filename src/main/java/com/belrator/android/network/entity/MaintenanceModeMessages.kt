/*
 * Serializable maintenance texts, where title, body and ending each stay null when their JSON key
 * is absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MaintenanceModeMessages(
    @SerializedName("ending")
    val ending: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?
) : Serializable
