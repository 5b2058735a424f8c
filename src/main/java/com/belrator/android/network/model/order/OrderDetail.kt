/*
 * Holds one order's details as the server sends them, with Gson filling each property from the
 * JSON key named in its @SerializedName annotation. Most amounts come as ready-made strings next
 * to a few raw Double values, so nothing here works out totals. The class is Serializable, so
 * every value placed in it must also be Java-serializable or writing the object throws.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.Shipping
import com.belrator.android.network.model.address.Address
import com.belrator.android.network.model.basket.ShoppingCartItem
import java.io.Serializable

/**
 * Every property except customerId and shippingList is nullable, so an absent key simply yields
 * null. Gson can build the object without running this constructor, in which case Kotlin's
 * non-null checks do not run. A response missing customerId then leaves it 0, and one missing
 * shippingList leaves it null even though its type says otherwise. Data class equality and copy()
 * cover all the listed properties.
 */
data class OrderDetail(
    @SerializedName("orderDate") val orderDate: String?,
    @SerializedName("orderId") val orderId: Int?,
    @SerializedName("orderNumber") val orderNumber: String?,
    @SerializedName("orderStatus") val orderStatus: String?,
    @SerializedName("grandTotal") val grandTotal: Double?,
    @SerializedName("orderStatusMessage") val orderStatusMessage: String?,
    @SerializedName("billingAddress") val billingAddress: Address?,
    @SerializedName("shippingAddress") val shippingAddress: Address?,
    @SerializedName("discountMessages") val discountMessages: List<String>?,
    @SerializedName("briroDexMessages") val briroDexMessages: List<String>?,
    @SerializedName("items") val items: List<ShoppingCartItem>?,
    @SerializedName("productsMessage") val productsMessage: String?,
    @SerializedName("refundPlanMessage") val refundPlanMessage: String?,
    @SerializedName("paymentInfoMessage") val paymentInfoMessage: String?,
    @SerializedName("orderActions") val orderActions: List<OrderAction>?,
    @SerializedName("netTotalStr") val netTotalStr: String?,
    @SerializedName("lcwParaTotalStr") val lcwParaTotalStr: String?,
    @SerializedName("completeReturnRefundTotalStr") val completeReturnRefundTotalStr: String?,
    @SerializedName("completedCreditCardRefundTotalStr") val completedCreditCardRefundTotalStr: String?,
    @SerializedName("completedRefundTotalStr") val completedRefundTotalStr: String?,
    @SerializedName("shippingTotalStr") val shippingTotalStr: String?,
    @SerializedName("cashOnDeliveryPrice") val cashOnDeliveryPrice: Double?,
    @SerializedName("cashOnDeliveryPriceStr") val cashOnDeliveryPriceStr: String?,
    @SerializedName("isAddressesChangeable") val isAddressesChangeable: Boolean?,
    @SerializedName("totalDiscountStr") val totalDiscountStr: String?,
    @SerializedName("customerId") val customerId: Int,
    @SerializedName("shippingList") val shippingList: List<Shipping>,
    @SerializedName("detailRefundPlan") val detailRefundPlan: DetailRefundPlan?,
    @SerializedName("paymentInfoList") val paymentInfoList: List<PaymentInfo>?,
    @SerializedName("totalStr") val totalStr: String?,
    @SerializedName("grandTotalStr") val grandTotalStr: String?,
    @SerializedName("subTotalStr") val subTotalStr: String?

):Serializable
