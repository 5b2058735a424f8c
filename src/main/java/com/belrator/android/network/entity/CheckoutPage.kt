/*
 * Holds checkout settings as nullable mutable fields whose defaults apply when constructor
 * arguments are omitted: false, "v2", empty text, empty list.
 */
package com.belrator.android.network.entity

data class CheckoutPage(
    var isShippingCompanySelectable: Boolean? = false,
    var orderContractVersion: String? = "v2",
    var validatePhone: Boolean? = false,
    var cardNumberRegex: String? = "",
    var cardNetwork: MutableList<CardNetworkEntity>? = mutableListOf(),
    var isCargoPriceCalculatingActive: Boolean? = false,
    var isBillingAddressSelectable: Boolean? = false
)
