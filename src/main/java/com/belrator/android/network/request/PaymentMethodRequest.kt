/*
 * Request body that sends the coupons, addresses and shipping choices used to get the payment
 * methods on offer.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so every call must pass all five values, even if some are null.
 */
data class PaymentMethodRequest(

    @field:SerializedName("coupons")
    val coupons: List<String>?,

    @field:SerializedName("billingAddressId")
    val billingAddressId: Int?,

    @field:SerializedName("shippingAddressId")
    val shippingAddressId: Int?,

    @field:SerializedName("selectedShippingCompanyId")
    val selectedShippingCompanyId: Int?,

    @field:SerializedName("deliveryMethodId")
    val deliveryMethodId: Int?

)
