/*
 * Gson fills these registration response fields from the JSON keys named in each annotation, and a
 * missing key leaves its field null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.login.Customer

/**
 * Only favoriteListId is a var, so only it can change after parsing.
 */
data class RegisterEntitiy(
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
   ): BaseEntity()
