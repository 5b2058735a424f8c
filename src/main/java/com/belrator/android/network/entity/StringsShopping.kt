/*
 * Gson reads the "shoppingCartInfo" JSON string into this single non-null-typed property.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class StringsShopping(
    @SerializedName("shoppingCartInfo")
    val shoppingCartInfo: String
)
