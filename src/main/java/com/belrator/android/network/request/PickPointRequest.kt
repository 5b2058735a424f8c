/*
 * Lookup values for pick points: a shipping company, a region and city, and a shopping amount.
 */
package com.belrator.android.network.request

/**
 * Has no SerializedName annotations, so the JSON keys come from the property names.
 */
data class PickPointRequest(
    var referenceCode: String? = null,
    var shippingCompanyId: Int? = null,
    var phoneNumber: String? = null,
    var regionId: Int? = null,
    var cityId: Int? = null,
    var shoppingAmount: Int? = null
)
