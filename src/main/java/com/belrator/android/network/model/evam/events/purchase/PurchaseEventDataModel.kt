/*
 * Describes a purchase event for Gson serialization, carrying the order's identity, delivery and
 * payment choices, coupon codes and the bought items as PurchaseEventProductModel entries. Every
 * property is mutable and nullable, and its JSON key comes from SerializedName.
 */
package com.belrator.android.network.model.evam.events.purchase

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.payment.PaymentMethod

/**
 * productList starts as an empty ArrayList that callers can add items to directly; couponCode
 * defaults to an empty list and every other field to null.
 */
data class PurchaseEventDataModel(

        @SerializedName("eventName")
        var eventName: String? = null,

        @SerializedName("eventTime")
        var eventTime: String? = null,

        @SerializedName("customerId")
        var customerId: String? = null,

        @SerializedName("environmentId")
        var environmentId: String? = null,

        @SerializedName("environmentType")
        var environmentType: String? = null,

        @SerializedName("culture")
        var culture: String? = null,

        @SerializedName("productList")
        var productList: ArrayList<PurchaseEventProductModel>? = arrayListOf(),

        @SerializedName("orderId")
        var orderId: Int? = null,

        @SerializedName("orderNumber")
        var orderNumber: String? = null,

        @SerializedName("deliveryMethod")
        var deliveryMethod: String? = null,

        @SerializedName("paymentType")
        var paymentType: PaymentMethod? = null,

        @SerializedName("couponCode")
        var couponCode: List<String>? = arrayListOf()
)
