/*
 * Holds the checkout payment body that Gson serializes: card details, billing and shipping address
 * ids, installments, coupons and the chosen shipping company, each under its annotated key.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a caller can create the request and then set or change
 * fields one by one; coupons is a list of strings.
 */
data class DebitRequest(
    @SerializedName("billingAddressId")
    var billingAddressId: Int?,
    @SerializedName("shippingAddressId")
    var shippingAddressId: Int?,
    @SerializedName("creditCartNumber")
    var creditCartNumber: String?,
    @SerializedName("invoiceWithEmail")
    var invoiceWithEmail: Boolean?,
    @SerializedName("deliveryMethodId")
    var deliveryMethodId: Int?,
    @SerializedName("nameOnCard")
    var nameOnCard: String?,
    @SerializedName("expirationMonth")
    var expirationMonth: String?,
    @SerializedName("expirationYear")
    var expirationYear: String?,
    @SerializedName("cvvNumber")
    var cvvNumber: String?,
    @SerializedName("numberOfInstallments")
    var numberOfInstallments: Int?,
    @SerializedName("coupons")
    var coupons: List<String>?,
    @SerializedName("selectedShippingCompanyId")
    var selectedShippingCompanyId: Int?
)
