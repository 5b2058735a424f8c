/*
 * Carries the result of an order-processing call, with each property bound to a JSON key by Gson's
 * @SerializedName. Every property is nullable, so a key the response leaves out arrives as null.
 * The class extends BaseEntity, as the other response entities here do.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.payment.ShoppingCartItem

data class GetProcessOrderEntity(
    @SerializedName("infoMessages")
    val infoMessages: List<String>?,
    @SerializedName("items")
    val items: List<ShoppingCartItem>?,
    @SerializedName("orderId")
    val orderId: Int?,
    @SerializedName("orderNumber")
    val orderNumber: String?,
    @SerializedName("paymentAmount")
    val paymentAmount: Double?,
    @SerializedName("paymentMessage")
    val paymentMessage: String?,
    @SerializedName("paymentNote")
    val paymentNote: String?,
    @SerializedName("revenue")
    val revenue: Double?,
    @SerializedName("shippingMessage")
    val shippingMessage: String?,
    @SerializedName("shippingPrice")
    val shippingPrice: Double?,
    @SerializedName("topMessage")
    val topMessage: String?,
    @SerializedName("warningMessage")
    val warningMessage: String?,
    @SerializedName("oid")
    val oid: String?,
    @SerializedName("threeDCompleteRequestDelay")
    val threeDCompleteRequestDelay: Long?,
    @SerializedName("releatedPaymentRequestIds")
    val releatedPaymentRequestIds: List<Any?>?,
    @SerializedName("additionalParametersAsJson")
    val additionalParametersAsJson: String?,
    @SerializedName("installment_count")
    val installment_count: String?
) : BaseEntity()
