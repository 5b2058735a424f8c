/*
 * Holds a nullable orders list and totalOrderCount, a count the JSON gives apart from the list's
 * own size.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.order.Order
import java.util.ArrayList

data class OrderEntity(
    @SerializedName("orders")
    val orders: ArrayList<Order>?,
    @SerializedName("totalOrderCount")
    val totalOrderCount: Int
) : BaseEntity()
