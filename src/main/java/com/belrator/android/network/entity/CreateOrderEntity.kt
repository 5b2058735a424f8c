/*
 * Gson response model for creating an order, which carries the returned ReturnResult beside
 * BaseEntity's fields.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.order.ReturnResult

data class CreateOrderEntity(
    @SerializedName("returnResult")
    val returnResult: ReturnResult
) : BaseEntity()
