/*
 * Gson model for one campaign coupon: offer, title, coupon code, target ids, product list link,
 * tag page, and start and end times held as Long values.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also gives a no-argument constructor and absent keys
 * stay null.
 */
class CampaignCustomerCouponEntity(
    @SerializedName("offer")
    var offer: String? = null,
    @SerializedName("endDate")
    var endDate: Long? = null,
    @SerializedName("genderId")
    var genderId: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("categoryId")
    var categoryId: Int? = null,
    @SerializedName("productListUrl")
    var productListUrl: String? = null,
    @SerializedName("startDate")
    var startDate: Long? = null,
    @SerializedName("productGroupId")
    var productGroupId: Int? = null,
    @SerializedName("tagPage")
    var tagPage: String? = null,
    @SerializedName("couponCode")
    var couponCode: String? = null
) : BaseEntity()
