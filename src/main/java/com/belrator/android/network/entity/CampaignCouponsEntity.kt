/*
 * Gson response holding a list of campaign coupons, where the list and its items may be null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class CampaignCouponsEntity(
    @SerializedName("campaignCustomerCoupon")
    var campaignCustomerCoupon: MutableList<CampaignCustomerCouponEntity?>? = mutableListOf()
) : BaseEntity()
