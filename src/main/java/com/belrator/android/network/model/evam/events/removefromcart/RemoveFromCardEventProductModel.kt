/*
 * Gson-mapped product line item nested inside the remove-from-cart event payload.
 */
package com.belrator.android.network.model.evam.events.removefromcart

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so a no-argument instance exists; currency uses the
 * JSON key "currencyType".
 */
data class RemoveFromCardEventProductModel(
    @SerializedName("productId")
    var productId: Int? = null,
    @SerializedName("optionId")
    var optionId: Int? = null,
    @SerializedName("currencyType")
    var currency: String? = null,
    @SerializedName("price")
    var price: Double? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("shoppingCartId")
    var shoppingCartId: Int? = null
)
