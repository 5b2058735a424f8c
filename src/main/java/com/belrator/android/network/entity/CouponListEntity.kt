/*
 * Gson response model whose coupons key holds a nested CampaignCouponsEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class CouponListEntity(
    @SerializedName("coupons")
    var coupons: CampaignCouponsEntity? = null
) : BaseEntity()
