/*
 * Describes a showcase banner read from JSON, with every server field nullable so that absent keys
 * are accepted.
 */
package com.belrator.android.network.model.banner

import com.google.gson.annotations.SerializedName

/**
 * As a data class, isEventSent counts in equals and hashCode, so flipping it changes equality.
 */
data class ShowCaseBanner(
    @SerializedName("categoryId")
    val categoryId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("showCase")
    val showCase: Boolean?,
    @SerializedName("displayOrder")
    val displayOrder: Int?,
    @SerializedName("instanceType")
    val instanceType: String?,
    @SerializedName("id")
    val id: Int?,
    var isEventSent: Boolean = false
)
