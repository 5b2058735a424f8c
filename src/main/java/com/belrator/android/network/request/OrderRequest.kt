/*
 * Payload that finds an order by id or by order number and email, plus an optional bank account
 * id.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so callers supply only the identifiers they
 * have.
 */
class OrderRequest(
    @field:SerializedName("orderId")
    val orderId: Int? = null,

    @field:SerializedName("orderNumber")
    val orderNumber: String? = null,

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("bankAccountId")
    val bankAccountId: Int? = null,
)
