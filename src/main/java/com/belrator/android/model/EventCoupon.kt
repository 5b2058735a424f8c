/*
 * Coupon record mapped by Gson from capitalised JSON keys; id and code are nullable, but the start
 * and end dates are typed as non-null Date.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class EventCoupon(
        @SerializedName("Coupon_id")
        var Coupon_id: Int?,
        @SerializedName("Coupon_code")
        var Coupon_code: String?,
        @SerializedName("Coupon_start_date")
        var Coupon_start_date: Date,
        @SerializedName("Coupon_end_date")
        var Coupon_end_date: Date
): Serializable
