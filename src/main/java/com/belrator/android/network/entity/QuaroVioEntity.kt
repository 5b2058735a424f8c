/*
 * Response carrying a nullable coupon list, which is null by default.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class QuaroVioEntity(
    @SerializedName("couponList") val couponList: List<CouponList>? = null
) : BaseEntity()
