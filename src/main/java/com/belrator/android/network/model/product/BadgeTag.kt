/*
 * Gson-mapped badge record for a product, with every field nullable and Java-serializable.
 */
package com.belrator.android.network.model.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BadgeTag(
    @SerializedName("culture") val culture: String?,
    @SerializedName("badgeId") val badgeId: Int?,
    @SerializedName("mobileApp") val mobileApp: String?
): Serializable
