/*
 * Holds one showcase banner linked to a category, read from JSON by Gson and Serializable for Java
 * serialization.
 */
package com.belrator.android.network.model.banner

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HorizontalShowCaseBanner(
        @SerializedName("categoryId")
        val categoryId: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("imageUrl")
        var imageUrl: String?,
        @SerializedName("showCase")
        val showCase: Boolean?,
        @SerializedName("displayOrder")
        val displayOrder: Int?,
        @SerializedName("instanceType")
        val instanceType: String?,
        @SerializedName("id")
        val id: Int?,
        var isEventSent: Boolean = false
) : Serializable
