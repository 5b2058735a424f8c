/*
 * Pairs a nullable email with one OrderDetail parsed from the orderDetail JSON object.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.order.OrderDetail

data class OrderDetailEntity(
    @SerializedName("email")
    val email: String?,
    @SerializedName("orderDetail")
    val orderDetail: OrderDetail
) : BaseEntity()
