/*
 * Optional delivery method, address, amount and region fields, all null by default, for a shipping
 * company options request.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * regionId has no SerializedName, so Gson uses the property name as its key.
 */
data class ShippingCompanyOptionsRequest(
    @SerializedName("deliveryMethodId")
    var deliveryMethodId: Int? = null,
    @SerializedName("addressEntityTypeId")
    var addressEntityTypeId: Int? = null,
    @SerializedName("addressEntityId")
    var addressEntityId: Int? = null,
    @SerializedName("customerAddressId")
    var customerAddressId: Int? = null,
    @SerializedName("shoppingAmount")
    var shoppingAmount: Int? = null,
    var regionId: Int? = null
)
