/*
 * Request body naming a cart, item, product, quantity, delivery method and coupon codes.
 */
package com.belrator.android.network.request

data class UpdateShoppingCartItemRequest(
    val deliveryMethodId: Int,
    val shoppingCartId: Int,
    val shoppingCartItemId: Int,
    val productId: Int,
    val quantity: Int,
    val coupons : List<String>
)
