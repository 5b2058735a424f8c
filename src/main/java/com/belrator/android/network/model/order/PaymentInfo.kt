/*
 * Carries how an order was paid, read from JSON keys of the same names. The amount stays a string,
 * not a number, and Serializable allows Java serialization.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentInfo(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("methodEnum")
    val methodEnum: String?,
    @SerializedName("methodKey")
    val methodKey: String?,
    @SerializedName("creditCardInfo")
    val creditCardInfo: String?
) : Serializable
