/*
 * Holds one banner read from JSON by Gson, and is Serializable for Java serialization.
 */
package com.belrator.android.network.model.banner

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isEventSent defaults to false but is still bound to its own JSON key, and as a constructor
 * property it affects equals and hashCode.
 */
data class Banner(
    @SerializedName("id")
    val id: Int,
    @SerializedName("modelId")
    var modelId: Int?,
    @SerializedName("optionId")
    var optionId: Int?,
    @SerializedName("displayOrder")
    var displayOrder: Int?,
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("showCase")
    var showCase: Boolean?,
    @SerializedName("instanceType")
    var instanceType: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("isEventSent")
    var isEventSent: Boolean = false
) : Serializable
