/*
 * Gson maps one shipment's JSON into its cart items, order actions and descriptive strings. Every
 * field is nullable, so any key may be absent or null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.network.model.order.OrderAction

import java.io.Serializable

/**
 * Java serialization also writes each list element, so ShoppingCartItem and OrderAction must be
 * Serializable too, or writing a Shipping throws.
 */
data class Shipping(
    @SerializedName("items")
    val items: List<ShoppingCartItem>?,

    @SerializedName("orderActionList")
    val orderActionList: List<OrderAction>?,

    @SerializedName("shippingDescription")
    val shippingDescription: String?,

    @SerializedName("shippingListNo")
    val shippingListNo: String?,

    @SerializedName("warehouseName")
    val warehouseName: String?,

    @SerializedName("shippingListInfo")
    val shippingListInfo: String?,

    @SerializedName("shippingCompanyName")
    val shippingCompanyName: String?,

    @SerializedName("paymentInfo")
    val paymentInfo: String?,

    @SerializedName("trackingUrl")
    val trackingUrl: String?
) : Serializable
