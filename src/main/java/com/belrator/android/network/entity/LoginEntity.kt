/*
 * Gson login response with the customer, session token, favourites and cart item counts and
 * favourite list id, each null when its JSON key is absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.login.Customer

data class LoginEntity(
    @SerializedName("customer")
    val customer: Customer?,
    @SerializedName("favListItemCount")
    val favListItemCount: Int?,
    @SerializedName("sessionToken")
    val sessionToken: String?,
    @SerializedName("shoppingCartItemCount")
    val shoppingCartItemCount: Int?,
    @SerializedName("favoriteListId")
    var favoriteListId: Int?
) : BaseEntity()
