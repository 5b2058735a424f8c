/*
 * Basket answer: the cart, null if absent, and its item count, which reads 0 if absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.ShoppingCart

data class GetBasketEntity(
    @SerializedName("shoppingCart") val shoppingCart: ShoppingCart?,
    @SerializedName("shoppingCartItemCount") val shoppingCartItemCount: Int = 0
) : BaseEntity()
