/*
 * Holds the JSON reply to an order cancellation: an optional success message and the order's
 * detail.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.order.OrderDetail

data class CancelOrderEntity(
	@SerializedName("succesMessage")
	val succesMessage: String?,
	@SerializedName("orderDetail")
	val orderDetail: OrderDetail
): BaseEntity()
