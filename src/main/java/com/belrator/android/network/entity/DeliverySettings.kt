/*
 * Groups three nested objects that Gson fills from JSON keys matching the property names; unlike
 * the other two entities here, it does not extend BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.ShoppingCart

data class DeliverySettings(
    @SerializedName("clickAndCollect")
    val clickAndCollect: ClickAndCollect,
    @SerializedName("fastDelivery")
    val fastDelivery: FastDelivery,
    @SerializedName("shoppingCart")
    val shoppingCart: ShoppingCart
)
