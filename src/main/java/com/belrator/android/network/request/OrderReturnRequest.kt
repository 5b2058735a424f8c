/*
 * Return request body listing the items to return for one order, with optional refund and
 * return-method choices.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.order.ReturnItem

/**
 * returnItems is the only required argument. returnMethodId has no SerializedName, so Gson uses
 * its property name as the key.
 */
class OrderReturnRequest(
    @field:SerializedName("orderId")
    val orderId: Int? = null,

    @field:SerializedName("returnItems")
    val returnItems: List<ReturnItem>,

    @field:SerializedName("orderNumber")
    val orderNumber: String? = null,

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("refundPaymentMethodId")
    val refundPaymentMethodId: Int? = null,

    @field:SerializedName("bankAccountId")
    val bankAccountId: Int? = null,

    val returnMethodId: Int? = null,
)
