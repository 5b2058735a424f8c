/*
 * Wraps the list of order returns read from the "orderReturns" JSON key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.order.OrderReturn

data class OrderReturnEntity(@SerializedName("orderReturns") val orderReturns: List<OrderReturn>?) : BaseEntity()
