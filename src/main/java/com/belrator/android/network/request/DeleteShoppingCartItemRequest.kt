/*
 * Holds the cart, item and delivery method ids; with no key annotations, the property names serve
 * as keys.
 */
package com.belrator.android.network.request

data class DeleteShoppingCartItemRequest(
    val deliveryMethodId: Int,
    val shoppingCartId: Int,
    val shoppingCartItemId: Int
)
