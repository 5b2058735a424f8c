/*
 * Gson fills this entity from the paymentMethods and shoppingCart JSON keys, and either field is
 * null when its key is absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.basket.ShoppingCart
import com.belrator.android.network.model.payment.PaymentMethod

/**
 * Extends BaseEntity, so it can be used wherever that base type is expected.
 */
data class PaymentMethodsEntity(

    @SerializedName("paymentMethods")
    val paymentMethods: List<PaymentMethod>?,
    @SerializedName("shoppingCart")
    val shoppingCart: ShoppingCart?

) : BaseEntity()
