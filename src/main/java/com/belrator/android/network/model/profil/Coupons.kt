/*
 * One coupon: its code, title, status text, start and end dates and maximum amount. All of these
 * are strings kept as the service sends them, and each may be null.
 */
package com.belrator.android.network.model.profil

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Coupons(
    @SerializedName("couponCode") val couponCode: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("couponStatusDescription") val couponStatusDescription: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("maxAmount") val maxAmount: String?
) : Serializable
