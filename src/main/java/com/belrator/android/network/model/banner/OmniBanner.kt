/*
 * Describes one banner read from JSON, with each field bound to its key by @SerializedName. All
 * fields are non-null and read-only, and Serializable lets the whole banner pass through Java
 * serialization.
 */
package com.belrator.android.network.model.banner

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OmniBanner(
        @SerializedName("displayOrder")
        val displayOrder: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("instanceType")
        val instanceType: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("showCase")
        val showCase: Boolean,
        @SerializedName("url")
        val url: String
) : Serializable
