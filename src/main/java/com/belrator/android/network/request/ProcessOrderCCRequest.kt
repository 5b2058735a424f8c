/*
 * Collects the fields of a card-paid order request, each bound by SerializedName to its JSON key.
 * Every property is nullable and defaults to null, so a caller can build it empty and set only
 * what applies; Gson by default drops null fields from the output.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class ProcessOrderCCRequest(

    @SerializedName("billingAddressId")
    var billingAddressId: Int? = null,

    @SerializedName("shippingAddressId")
    var shippingAddressId: Int? = null,

    @SerializedName("creditCartNumber")
    var creditCartNumber: String? = null,

    @SerializedName("cvvNumber")
    var cvvNumber: String? = null,

    @SerializedName("expirationMonth")
    var expirationMonth: String? = null,

    @SerializedName("expirationYear")
    var expirationYear: String? = null,

    @SerializedName("nameOnCard")
    var nameOnCard: String? = null,

    @SerializedName("numberOfInstallments")
    var numberOfInstallments: Int? = null,

    @SerializedName("coupons")
    var coupons: List<String>? =  null,

    @SerializedName("invoiceWithEmail")
    var invoiceWithEmail: Boolean? = null,

    @SerializedName("nickName")
    var nickName: String? = null,

    @SerializedName("lastToken")
    var lastToken: String? = null,

    @SerializedName("selectedShippingCompanyId")
    var selectedShippingCompanyId: Int? = null,

    @SerializedName("deliveryMethodId")
    var deliveryMethodId: Int? = null,

    @SerializedName("isNewCard")
    var isNewCard: Boolean? = null,

    @SerializedName("saveMyCard")
    var saveMyCard: Boolean? = null,

    @SerializedName("saveTo")
    var saveTo: List<String>? = null,

    @SerializedName("is3DSecure")
    var is3DSecure: Boolean? = null
)
