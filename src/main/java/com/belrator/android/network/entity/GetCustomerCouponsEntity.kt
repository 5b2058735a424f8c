/*
 * Gson response body holding a coupon list, left null when the couponList key is absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class GetCustomerCouponsEntity(
        @SerializedName("couponList")
        var couponList: CouponListEntity? = null)
    : BaseEntity()
