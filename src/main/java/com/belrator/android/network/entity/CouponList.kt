/*
 * Gson model for one coupon: its campaign name, code, start and end dates kept as raw strings,
 * status, a product list URL and product filter ids.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing JSON key leaves it null. The JSON
 * key productListUrl fills productListURL.
 */
data class CouponList(

    @SerializedName("campaignName")
	val campaignName: String? = null,

    @SerializedName("couponCode")
	val couponCode: String? = null,

    @SerializedName("startDate")
	val startDate: String? = null,

    @SerializedName("endDate")
	val endDate: String? = null,

    @SerializedName("description")
	val description: String? = null,

    @SerializedName("couponStatus")
	val couponStatus: String? = null,

    @SerializedName("productListUrl")
	val productListURL: String? = null,

    @SerializedName("isAutomated")
	val isAutomated: Boolean? = null,

    @SerializedName("genderId")
	val genderId: Int? = null,

    @SerializedName("productGroupId")
	val productGroupId: Int? = null,

    @SerializedName("categoryId")
	val categoryId: Int? = null,

    @SerializedName("tagPage")
	val tagPage: String? = null
)
