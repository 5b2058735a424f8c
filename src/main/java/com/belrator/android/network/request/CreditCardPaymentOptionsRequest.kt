/*
 * Collects the card BIN, coupons, shipping and delivery choices and card-saving flags sent when
 * asking for credit card payment options.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover all seven nullable vars, each defaulting to
 * null.
 */
data class CreditCardPaymentOptionsRequest(
    @SerializedName("binNumber")
    var binNumber: String? = null,
    @SerializedName("coupons")
    var coupons: List<String>? = null,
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
)
