/*
 * One contact message option as an id and a name, both nullable.
 */
package com.belrator.android.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactMessage(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
) : Serializable
