/*
 * Wraps the chosen delivery method id, sent under deliveryMethodId.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class ShoppingRequest(
    @SerializedName("deliveryMethodId")
    var deliveryMethodId: Short?
)
