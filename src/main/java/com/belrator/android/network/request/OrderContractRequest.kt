/*
 * Request body for the order contract step, naming the checkout choices (addresses, payment
 * method, installments, card BIN, coupons, shipping company, delivery method) by id or string,
 * with each value left null until set.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class OrderContractRequest(

    @field:SerializedName("billingAddressId")
    var billingAddressId: Int? = null,

    @field:SerializedName("shippingAddressId")
    var shippingAddressId: Int? = null,

    @field:SerializedName("paymentMethod")
    var paymentMethod: String? = null,

    @field:SerializedName("numberOfInstallments")
    var numberOfInstallments: Int? = null,

    @field:SerializedName("binNumber")
    var binNumber: String? = null,

    @field:SerializedName("coupons")
    var coupons: List<String>? = null,

    @field:SerializedName("selectedShippingCompanyId")
    var selectedShippingCompanyId: Int? = null,

    @field:SerializedName("deliveryMethodId")
    var deliveryMethodId: Int? = null

)
