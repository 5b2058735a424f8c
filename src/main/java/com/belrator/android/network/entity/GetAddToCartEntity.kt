package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * The add-to-cart answer: the product added and the new number of items in the cart.
 */
class GetAddToCartEntity(
    @SerializedName("shoppingCartItemCount") val shoppingCartItemCount: Int = 0
) : GetProductDetailEntity()
