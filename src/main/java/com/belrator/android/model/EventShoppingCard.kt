/*
 * Carries cart totals, fees, coupon and campaign names from JSON, mapped by Gson through each
 * SerializedName key, and is Java-serializable.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.productDetail.ProductModel

import java.io.Serializable

/**
 * All properties are nullable because Gson leaves absent keys null; product_list holds one
 * ProductModel, not a list.
 */
data class EventShoppingCard(
    @SerializedName("Total_quantity")
    var Total_quantity: Int?,
    @SerializedName("total_amount")
    var total_amount: Int?,
    @SerializedName("discount_amount")
    var discount_amount: Int?,
    @SerializedName("cargo_fee")
    var cargo_fee: Int?,
    @SerializedName("cash_on_delivery_fee")
    var cash_on_delivery_fee: Int?,
    @SerializedName("coupon_name")
    var coupon_name: String?,
    @SerializedName("campaign_name")
    var campaign_name: String?,
    @SerializedName("product_list")
    var product_list: ProductModel?,
    @SerializedName("currancy")
    var currancy: String?
) : Serializable
