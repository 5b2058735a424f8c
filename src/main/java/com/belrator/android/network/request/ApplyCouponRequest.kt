/*
 * Request body listing coupon strings to apply, plus a delivery method id that may be null.
 */
package com.belrator.android.network.request

data class ApplyCouponRequest(
    val coupons: List<String>,
    val deliveryMethodId: Int?
)
