/*
 * Gson request body for fetching the basket, carrying the chosen payment method, shipping company,
 * delivery method, coupons and installment count.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class GetBasketRequest (
    @SerializedName("paymentMethod")val paymentMethod:String?,
    @SerializedName("selectedShippingCompanyId")val selectedShippingCompanyId:Int?,
    @SerializedName("deliveryMethodId")val deliveryMethodId:Int?,
    @SerializedName("coupons")var coupons:List<String>?,
    @SerializedName("numberOfInstallments")var numberOfInstallments:Int? ,
    @SerializedName("billingAddressId")var billingAddressId:Int? = null,
    @SerializedName("shippingAddressId")var shippingAddressId:Int? = null
)
