/*
 * Gson response model that maps the JSON data key onto a nullable OrderStatus property.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.model.OrderStatus

data class CustomerLastOrderStatusEntity(
    @SerializedName("data")
    var orderStatus: OrderStatus?
): BaseEntity()
