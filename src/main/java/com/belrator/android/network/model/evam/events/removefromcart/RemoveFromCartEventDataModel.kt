/*
 * Gson-mapped remove-from-cart event: string identifiers for event, customer, environment and
 * culture, plus one nested product and a cart id.
 */
package com.belrator.android.network.model.evam.events.removefromcart

import com.google.gson.annotations.SerializedName

/**
 * Here product defaults to an empty product model and shoppingCartId to 0, not null; the product
 * carries its own shoppingCartId too.
 */
data class RemoveFromCartEventDataModel(
    @SerializedName("eventName")
    var eventName: String? = null,

    @SerializedName("eventTime")
    var eventTime: String? = null,

    @SerializedName("customerId")
    var customerId: String? = null,

    @SerializedName("environmentId")
    var environmentId: String? = null,

    @SerializedName("environmentType")
    var environmentType: String? = null,

    @SerializedName("culture")
    var culture: String? = null,

    @SerializedName("product")
    var product: RemoveFromCardEventProductModel? = RemoveFromCardEventProductModel(),

    @SerializedName("shoppingCartId")
    var shoppingCartId: Int? = 0
)
