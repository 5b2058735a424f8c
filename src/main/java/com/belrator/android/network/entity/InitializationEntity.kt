/*
 * Start-up response read by Gson: a guest session id plus cart and favourite-list counts and
 * customer data, all nullable, so callers must handle them missing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.login.Customer

data class InitializationEntity(
    @SerializedName("guestSessionId")
    val guestSessionId: String,
    @SerializedName("shoppingCartItemCount")
    val shoppingCartItemCount: Int?,
    @SerializedName("favListItemCount")
    val favListItemCount: Int?,
    @SerializedName("customerId")
    val customerId: Long?,
    @SerializedName("customer")
    val customer: Customer?
) : BaseEntity()
